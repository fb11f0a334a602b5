/*
 * Camera button handler: logs the press to analytics and plays the click sound. It then sends a
 * marker request for the current position when coordinates are known, and shows the pending toast
 * in either case.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainCameraClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.analytics.logEvent("press_camera_button", activity.analyticsParams);
        activity.playClickSound();
        if (activity.hasCoordinates) {
            // Without hasCoordinates no request is sent, so currentLat and currentLng are only
            // read once it is true.
            activity.sendMarkerRequest(activity.currentLat, activity.currentLng, 30, 0, 0);
        }
        activity.showPendingToast();
    }

    public MainCameraClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
