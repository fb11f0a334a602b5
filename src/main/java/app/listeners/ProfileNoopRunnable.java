package app.listeners;

import tat.example.ildar.seer.My_Profile_Activity;

public final class ProfileNoopRunnable implements Runnable {
    public static final ProfileNoopRunnable instance = new ProfileNoopRunnable();

    @Override
    public final void run() {
        int value = My_Profile_Activity.DEFAULT_INT;
    }
}
