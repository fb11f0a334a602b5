package app.listeners;

import android.os.RemoteException;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

/**
 * Registers a MapReadyCallback for the main activity with the given map fragment. If the
 * fragment's delegate already exists, the callback goes to it at once; otherwise it is queued on
 * the fragment's holder. A RemoteException is rethrown unchecked.
 */
public final class MainMapReadyTask implements Runnable {
    public final Main_Activity activity;
    public final SupportMapFragment mapFragment;

    public MainMapReadyTask(Main_Activity activity, SupportMapFragment supportMapFragment) {
        this.activity = activity;
        this.mapFragment = supportMapFragment;
    }

    @Override
    public final void run() {
        MapReadyCallback asyncCallback = new MapReadyCallback(activity);
        // The message passed here states that this must run on the main thread, so post this task
        // there.
        c.c.b.a.d.l.q.d("getMapAsync must be called on the main thread.");
        SupportMapFragment.b_2 delegateHolder = mapFragment.U;
        c.c.b.a.e.c_2 delegate = delegateHolder.a;
        if (delegate != null) {
            try {
                ((SupportMapFragment.a_2) delegate).b.l4(new c.c.b.a.j.k(asyncCallback));
            } catch (RemoteException remoteException) {
                // RuntimeRemoteException is unchecked, which lets run() keep Runnable's signature,
                // since that signature permits no checked exceptions.
                throw new RuntimeRemoteException(remoteException);
            }
        } else {
            // Map not created yet: the callback runs once it is
            delegateHolder.h.add(asyncCallback);
        }
    }
}
