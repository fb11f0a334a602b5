/*
 * Decides what follows a given LatLng. With no current coordinates it does nothing. If the
 * distance from the current position is more than 15000, it shows the too-far notice. Otherwise it
 * logs "press_long_click" and shows the marker type dialog. Both UI steps are posted through
 * runOnUiThread.
 */
package app.listeners;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

public final class MapLongClickTask implements Runnable {
    public final Main_Activity activity;
    public final LatLng position;

    @Override
    public final void run() {
        if (activity.hasCoordinates) {
            if (activity.distanceBetween(activity.currentLat, activity.currentLng, position.latitude, position.longitude) > 15000) {
                activity.runOnUiThread(new DistanceTooFarTask(activity));
            } else {
                // A finishing activity gets neither the analytics event nor the dialog.
                if (activity.isFinishing()) return;
                activity.analytics.logEvent("press_long_click", activity.analyticsParams);
                activity.runOnUiThread(new MarkerTypeDialogTask(activity, position));
            }
        }
    }

    public MapLongClickTask(Main_Activity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }
}
