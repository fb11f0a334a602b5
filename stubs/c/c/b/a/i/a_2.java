package c.c.b.a.i;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import c.c.b.a.d.k.h.h_2;

/**
 * Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient (no Play services here):
 * location callbacks registered through its API manager {@code i} get the updates of Android's own
 * LocationManager, GPS provider (so a run or test feeds them with Robolectric's ShadowLocationManager).
 */
public class a_2 {

    public final Context context;
    public final c.c.b.a.d.k.h.e_2 i = new c.c.b.a.d.k.h.e_2();
    final Map<h_2.a_2<?>, LocationListener> registered = new HashMap<>();

    public a_2(Activity activity) {
        this.context = activity;
    }

    LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Sends the GPS provider's updates, at the request's interval, to the holder's LocationCallback on its looper. */
    void register(h_2<?> holder, com.google.android.gms.location.LocationRequest request) {
        b_2 callback = (b_2) holder.listener;
        LocationListener listener = (Location location) ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, request.c_4, 0.0f, listener, holder.looper);
        registered.put(holder.c_4, listener);
    }

    boolean unregister(h_2.a_2<?> key) {
        LocationListener listener = registered.remove(key);
        if (listener != null) manager().removeUpdates(listener);
        return listener != null;
    }

    /** removeLocationUpdates(LocationCallback) */
    public c.c.b.a.m.f_2 removeLocationUpdates(b_2 callback) {
        for (Iterator<h_2.a_2<?>> it = registered.keySet().iterator(); it.hasNext(); ) {
            h_2.a_2<?> key = it.next();
            if (key.listener == callback) {
                manager().removeUpdates(registered.get(key));
                it.remove();
            }
        }
        c.c.b.a.m.g_2<Void> source = new c.c.b.a.m.g_2<>();
        source.setResult(null);
        return source.getTask();
    }
}
