/*
 * Wraps an h.b_2 map delegate and forwards each call to it, rethrowing any RemoteException as the
 * unchecked RuntimeRemoteException. The delegate must be non-null at construction. Marker
 * creation, camera position, the coordinate converter and an int setting pass straight through,
 * while the g_2 holder from d() is built once and kept in b.
 */
package c.c.b.a.j;

import android.os.RemoteException;

import c.c.b.a.j.h.t;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class b_2 extends app.maps.GoogleMapWrapper {

    /**
     * Filled lazily by d() and null until its first successful call.
     */
    public c.c.b.a.j.g_2 b;
    public final c.c.b.a.j.h.b_2 a;

    public b_2(final c.c.b.a.j.h.b_2 delegate) {
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.a = delegate;
    }

    public final c.c.b.a.j.i.e_2 a(c.c.b.a.j.i.f_2 options) {
        try {
            c.c.b.a.h.g.j markerDelegate = this.a.f6(options);
            // A null marker delegate gives null instead of a wrapper.
            return markerDelegate != null ? new c.c.b.a.j.i.e_2(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        try {
            return this.a.c4();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final c.c.b.a.j.e_2 c() {
        try {
            // Builds a new e_2 on every call, unlike d(), which caches.
            return new c.c.b.a.j.e_2(this.a.p3());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final c.c.b.a.j.g_2 d() {
        try {
            // Q1 runs only on the first call and later calls get the cached object; if the first
            // call fails, b stays null and the next call tries again.
            if (this.b == null) {
                this.b = new c.c.b.a.j.g_2(this.a.Q1());
            }

            return this.b;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean e(c.c.b.a.j.i.d_2 options) {
        try {
            return this.a.p4(options);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void f(int mapType) {
        try {
            this.a.C0(mapType);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Stores the b_2.a_2 listener in the field inherited from t.
     */
    public static final class g_2 extends t {

        public g_2(final a_2 listener) {
            this.listener = listener;
        }

    }

    /**
     * These are empty listener types: l, m, n, o and p store f_2, c_2, b_3, d_2 and e_2
     * respectively.
     */
    public interface a_2 {}

    public interface f_2 {}
    public interface b_3 {}
    public interface c_2 {}
    public interface e_2 {}
    public interface d_2 {}
}
