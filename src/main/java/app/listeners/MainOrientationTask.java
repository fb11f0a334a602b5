/*
 * Re-lays out the main screen's buttons, but only in landscape orientation and only while the
 * activity is not finishing. In portrait the layout is left as it is.
 */
package app.listeners;

import android.content.res.Configuration;

import tat.example.ildar.seer.Main_Activity;

public final class MainOrientationTask implements Runnable {
    public final Main_Activity activity;

    public MainOrientationTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.relayoutButtons();
            }
        }
    }
}
