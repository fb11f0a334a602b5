package app.listeners;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

/**
 * Passes the activity's trafficEnabled flag to l6 on googleMap.a. A RemoteException is wrapped in
 * the unchecked RuntimeRemoteException, because Runnable.run cannot throw checked exceptions.
 */
public final class TrafficLayerTask implements Runnable {
    public final Main_Activity activity;

    public TrafficLayerTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.googleMap.a.l6(activity.trafficEnabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
