/*
 * A Runnable whose run only calls updateUiState on the main activity, on whatever thread executes
 * it.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MainStartupTask implements Runnable {
    public final Main_Activity activity;

    @Override
    public final void run() {
        activity.updateUiState();
    }

    public MainStartupTask(Main_Activity activity) {
        this.activity = activity;
    }
}
