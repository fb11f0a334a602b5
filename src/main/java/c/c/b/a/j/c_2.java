/*
 * Runs a one-time setup of shared map factories and records success in a static flag, so later
 * calls return 0 at once. A failure to obtain the creator returns the code carried by the
 * exception, and a remote failure is rethrown unchecked. In both cases the flag stays false, so
 * the next call runs the whole setup again.
 */
package c.c.b.a.j;

import android.content.Context;
import android.os.RemoteException;

import c.c.b.a.d.l.q;
import c.c.b.a.j.h.r;
import c.c.b.a.j.h.u;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import javax.annotation.concurrent.GuardedBy;

public final class c_2 {

    /**
     * Set to true only after both factories are stored.
     */
    @GuardedBy("MapsInitializer.class")
    public static boolean a;

    /**
     * Being static and synchronized, it runs on at most one thread at a time and returns 0 once
     * setup is done.
     */
    public static synchronized int a(Context context) {
        q.i(context, "Context is null");
        if (a) {
            return 0;
        } else {
            u creator;
            try {
                creator = r.a(context);
            } catch (GooglePlayServicesNotAvailableException e) {
                // The flag stays false here, so a later call retries.
                return e.b;
            }

            try {
                c.c.b.a.j.h.a_2 cameraUpdateFactory = creator.d();
                if (cameraUpdateFactory == null) {
                    throw new NullPointerException("null reference");
                }

                // The camera-update factory goes into shared static state before the second
                // factory is requested.
                c.c.b.a.c.a_2.i_2 = cameraUpdateFactory;
                c.c.b.a.h.g.d_2 factoryDelegate = creator.j();
                // An existing j is kept, and the new delegate is null-checked only when it would
                // be stored.
                if (c.c.b.a.c.a_2.j == null) {
                    if (factoryDelegate == null) {
                        throw new NullPointerException("null reference");
                    }

                    c.c.b.a.c.a_2.j = factoryDelegate;
                }
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }

            // Reached only when neither call threw.
            a = true;
            return 0;
        }
    }
}
