/*
 * Offers only remove, unlike Play services' Circle.
 */
package c.c.b.a.j.i;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/** Stand-in for Play services' com.google.android.gms.maps.model.Circle: wraps the circle delegate {@code a}. */
public final class b_2 {

    public final c.c.b.a.h.g.g_2 a;

    public b_2(c.c.b.a.h.g.g_2 delegate) {
        if (delegate == null) throw new NullPointerException("null reference");
        this.a = delegate;
    }

    public void remove() {
        try {
            a.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
