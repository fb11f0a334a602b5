/*
 * Acts only when fine or coarse location permission is granted; with neither, nothing is
 * registered and onLocationUpdatesRequested is not called. In that case it registers the
 * activity's connectionListener with locationClient, using locationRequest, for delivery on the
 * current thread's looper. The registration is built by hand. A holder ties the callback to the
 * looper and its type name, and register and unregister objects are paired on that holder's key.
 * The combined registration goes as a message to the handler taken from the client's i field.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

import tat.example.ildar.seer.Main_Activity;

public final class MainLocationSuccessListener implements c.c.b.a.m.e_2 {

    public final Main_Activity activity;

    @Override
    public final void a(Object obj) {
        c.c.b.a.i.e_2 settingsResponse = (c.c.b.a.i.e_2) obj;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Registers the location callback for updates on the current looper.
            c.c.b.a.i.a_2 client = activity.locationClient;
            LocationRequest locationRequest = activity.locationRequest;
            c.c.b.a.i.b_2 callback = activity.connectionListener;
            Looper myLooper = Looper.myLooper();
            c.c.b.a.h.f.t request = new c.c.b.a.h.f.t(locationRequest, c.c.b.a.h.f.t.b, null, false, false, false, null);
            // On a thread that never called Looper.prepare(), myLooper() returns null. The check
            // below is then passed false with the message naming Looper.prepare(), and re-reading
            // on the same thread cannot produce a looper.
            if (myLooper == null) {
                c.c.b.a.d.l.q.l(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
                myLooper = Looper.myLooper();
            }
            String simpleName = c.c.b.a.i.b_2.class.getSimpleName();
            c.c.b.a.d.l.q.i(callback, "Listener must not be null");
            c.c.b.a.d.l.q.i(myLooper, "Looper must not be null");
            c.c.b.a.d.l.q.i(simpleName, "Listener type must not be null");
            c.c.b.a.d.k.h.h_2 holder = new c.c.b.a.d.k.h.h_2<>(myLooper, callback, simpleName);
            c.c.b.a.i.v register = new c.c.b.a.i.v(holder, request, holder);
            c.c.b.a.d.k.h.h_2.a_2 listenerKey;
            // register and unregister must come from the same holder key, which the equality check
            // below requires.
            c.c.b.a.i.w unregister = new c.c.b.a.i.w(client, listenerKey = holder.c_4);
            c.c.b.a.d.l.q.i(listenerKey, "Listener has already been released.");
            c.c.b.a.d.l.q.i(listenerKey, "Listener has already been released.");
            c.c.b.a.d.l.q.b(holder.c_4.equals(listenerKey), "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
            c.c.b.a.d.k.h.e_2 apiManager = client.i;
            c.c.b.a.m.g_2<Void> completionSource = new c.c.b.a.m.g_2<>();
            c.c.b.a.d.k.h.m0 registration = new c.c.b.a.d.k.h.m0(new c.c.b.a.d.k.h.b0((c.c.b.a.d.k.h.i) register, (c.c.b.a.d.k.h.k) unregister), completionSource);
            Handler handler = apiManager.p;
            // Registration is posted as a handler message, not run inline, so it takes effect when
            // that handler processes the message.
            handler.sendMessage(handler.obtainMessage(8, new c.c.b.a.d.k.h.a0(registration, apiManager.k.get(), client)));
            // This runs right after posting, possibly before the posted registration has been
            // handled.
            activity.onLocationUpdatesRequested();
        }
    }

    public MainLocationSuccessListener(Main_Activity activity) {
        this.activity = activity;
    }
}
