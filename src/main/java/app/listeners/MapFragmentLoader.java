/*
 * Runnable that hands the map fragment to MainMapReadyTask on the UI thread. It does this only
 * while the activity is not finishing and googleMap is still null, so a run after setup does
 * nothing.
 */
package app.listeners;

import com.google.android.gms.maps.SupportMapFragment;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MapFragmentLoader implements Runnable {
    public final Main_Activity activity;

    public MapFragmentLoader(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && activity.googleMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                activity.runOnUiThread(new MainMapReadyTask(activity, mapFragment));
            }
        }
    }
}
