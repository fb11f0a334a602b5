package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class EmptyRunnable implements Runnable {

    public final Main_Activity mainActivity;


    public EmptyRunnable(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
    }
}
