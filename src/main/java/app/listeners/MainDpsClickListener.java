/*
 * Handles the DPS button. It logs the press to analytics, plays the click sound and, when a
 * position is known, sends a marker request at the current coordinates with arguments 40, 0, 0.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainDpsClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainDpsClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.analytics.logEvent("press_dps_button", activity.analyticsParams);
        activity.playClickSound();
        if (activity.hasCoordinates) {
            activity.sendMarkerRequest(activity.currentLat, activity.currentLng, 40, 0, 0);
        }
        // Runs whether or not a request was sent above.
        activity.showPendingToast();
    }
}
