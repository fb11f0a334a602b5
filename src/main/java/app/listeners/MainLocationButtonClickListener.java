/*
 * Cycles the location button through its modes. Mode 3 goes to 1 (disabled icon, following off).
 * Mode 1 goes to 2 (north icon, following on, camera recentred). Mode 2 is handed to
 * startCourseMode.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainLocationButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainLocationButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.analytics.logEvent("press_location_button", activity.analyticsParams);
        // Any other mode value changes nothing; only the sound and the analytics event happen.
        if (activity.locationMode == 3) {
            activity.locationMode = 1;
            activity.locationButton.setBackgroundResource(R.drawable.location_disable);
            activity.followingLocation = false;
        } else if (activity.locationMode == 1) {
            activity.locationMode = 2;
            activity.locationButton.setBackgroundResource(R.drawable.location_north);
            activity.followingLocation = true;
            // Recentres on the last known position only when one exists, passing 0.0f with the
            // stored cameraZoom and cameraTilt.
            if (activity.hasCoordinates) {
                activity.moveCamera(new LatLng(activity.currentLat, activity.currentLng), 0.0f,
                        activity.cameraZoom, activity.cameraTilt);
            }
        } else if (activity.locationMode == 2) {
            // This branch sets neither mode nor icon itself; leaving mode 2 is up to
            // startCourseMode.
            activity.startCourseMode();
        }
    }
}
