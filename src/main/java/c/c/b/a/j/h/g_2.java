/*
 * Binder stub for map clicks. On code 1 it reads the clicked LatLng, reaches the activity through
 * c.c.b.a.j.o and MainMapClickListener, and, when the bottom sheet state is 3 or 4, removes the
 * marker circle and sets the state to 5.
 */
package c.c.b.a.j.h;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.listeners.MainMapClickListener;

import tat.example.ildar.seer.Main_Activity;

public abstract class g_2 extends c.c.b.a.h.g.b_2
        implements f_2 {
    @Override
    public final boolean Z(int code, Parcel data, Parcel reply, int flags) {
        // Other codes return false and are left unhandled.
        if (code != 1) return false;
        // the clicked point is read but not used
        c.c.b.a.h.g.c_2.a(data, LatLng.CREATOR);
        // A listener of any type other than MainMapClickListener throws ClassCastException here,
        // before any reply is written.
        Main_Activity activity = ((MainMapClickListener) ((c.c.b.a.j.o) this).b).activity;
        int state = activity.bottomSheet.getState();
        if (state == 3 || state == 4) {
            activity.removeMarkerCircle();
            activity.bottomSheet.setState(5);
        }
        // The reply is written without an error whether or not the sheet state changed.
        reply.writeNoException();
        return true;
    }

    public g_2() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }
}
