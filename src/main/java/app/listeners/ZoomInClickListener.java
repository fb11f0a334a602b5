/*
 * Zoom-in button: logs the press and plays the click sound. While the current zoom is below 20, it
 * passes an update from c.c.b.a.c.a_2.B1().I4() to K5 and marks the camera as moving and a zoom
 * save as pending. showPendingToast runs in every case.
 */
package app.listeners;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

public final class ZoomInClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ZoomInClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.analytics.logEvent("press_zoomIn_button", activity.analyticsParams);
        try {
            activity.playClickSound();
            // The cap is strict: zoom 19.5 proceeds, 20.0 does nothing.
            if (activity.googleMap.getCameraPosition().zoom < 20.0f) {
                c.c.b.a.e.b_2 update;
                try {
                    update = c.c.b.a.c.a_2.B1().I4();
                    // A null update, like a null googleMap above, raises NullPointerException,
                    // which is caught below, so no flag changes.
                    if (update == null) {
                        throw new NullPointerException("null reference");
                    }
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // cameraMoving is set before K5, so it is already true when the call starts;
                // mapListener is wrapped only when it is non-null.
                activity.cameraMoving = true;
                c.c.b.a.j.b_2 map = activity.googleMap;
                c.c.b.a.j.b_2.a_2 callback = activity.mapListener;
                try {
                    map.a.K5(update, callback == null ? null : new c.c.b.a.j.b_2.g_2(callback));
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                activity.cameraPlaced = false;
                activity.saveZoomPending = true;
            }
        } catch (NullPointerException e) {
            // ignore
        }
        activity.showPendingToast();
    }
}
