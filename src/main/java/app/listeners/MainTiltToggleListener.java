/*
 * Toggles map tilt from the activity's current tiltEnabled flag, after logging the press and
 * playing the click sound. The new choice is stored under the "maptilt" preference key.
 */
package app.listeners;

import app.util.AppUtils;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainTiltToggleListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.analytics.logEvent("press_tilt_button", activity.analyticsParams);
        // The flag is read once before either call, so the saved value matches the branch taken:
        // true after enableTilt, false after disableTilt.
        if (!activity.tiltEnabled) {
            activity.enableTilt();
            AppUtils.putBoolean(activity.prefs, "maptilt", true);
        } else {
            activity.disableTilt();
            AppUtils.putBoolean(activity.prefs, "maptilt", false);
        }
        activity.showPendingToast();
    }

    public MainTiltToggleListener(Main_Activity activity) {
        this.activity = activity;
    }
}
