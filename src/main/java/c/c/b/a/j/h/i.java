/*
 * Binder stub for long clicks. On code 1 it reads a LatLng, gets the activity through c.c.b.a.j.p
 * and MapListenerAdapter, and starts a thread running MapLongClickTask with that point.
 */
package c.c.b.a.j.h;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import app.listeners.MapListenerAdapter;
import app.listeners.MapLongClickTask;

import tat.example.ildar.seer.Main_Activity;

public abstract class i extends c.c.b.a.h.g.b_2
        implements h_2 {
    @Override
    public final boolean Z(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        LatLng point = c.c.b.a.h.g.c_2.a(data, LatLng.CREATOR);
        Main_Activity activity = ((MapListenerAdapter) ((c.c.b.a.j.p) this).b).activity;
        // A new thread per event means the reply below is written without waiting for the task.
        new Thread(new MapLongClickTask(activity, point)).start();
        reply.writeNoException();
        return true;
    }

    public i() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }
}
