/*
 * Runnable that applies the main activity's energy-save mode each time it runs. It has no state of
 * its own.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MainRefreshTask implements Runnable {
    public final Main_Activity activity;

    public MainRefreshTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.applyEnergySaveMode();
    }
}
