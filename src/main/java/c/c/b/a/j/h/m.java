/*
 * Binder stub for marker clicks. On code 1 it wraps the clicked marker's delegate and compares it
 * with the activity's three stored markers. On a match it calls t5 on the delegate; otherwise, if
 * markers are selectable, it clears the circle and the selection and selects the clicked marker.
 */
package c.c.b.a.j.h;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.listeners.MainMarkerClickListener;

import tat.example.ildar.seer.Main_Activity;

public abstract class m extends c.c.b.a.h.g.b_2
        implements l {
    @Override
    public final boolean Z(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        c.c.b.a.h.g.j markerDelegate = c.c.b.a.h.g.k.q0(data.readStrongBinder());
        // The listener is cast to MainMarkerClickListener below, so other listener types throw
        // ClassCastException.
        c.c.b.a.j.b_2.f_2 listener = ((c.c.b.a.j.l) this).b;
        c.c.b.a.j.i.e_2 marker = new c.c.b.a.j.i.e_2(markerDelegate);
        Main_Activity activity = ((MainMarkerClickListener) listener).activity;
        // All three equals calls run, because | does not short-circuit.
        if (marker.equals(activity.firstMarker) | marker.equals(activity.secondMarker) | marker.equals(activity.thirdMarker)) {
            try {
                markerDelegate.t5();
            } catch (RemoteException e) {
                // The exception leaves Z before any reply is written.
                throw new RuntimeRemoteException(e);
            }
        } else if (activity.markersSelectable) {
            // The old circle and selection are cleared before the new marker is selected.
            activity.removeMarkerCircle();
            activity.resetSelection();
            activity.selectMarker(marker);
        }

        reply.writeNoException();
        // the click is always reported as handled
        reply.writeInt(1);
        return true;
    }

    public m() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }
}
