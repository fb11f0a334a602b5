/*
 * Converts between map coordinates and screen points through a projection delegate, rethrowing
 * remote failures unchecked.
 */
package c.c.b.a.j;

import android.graphics.Point;
import android.os.RemoteException;

import c.c.b.a.j.i.h_2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class e_2 {

    public final c.c.b.a.j.h.d_2 a;

    /**
     * Unlike b_2, this constructor stores the delegate without a null check.
     */
    public e_2(c.c.b.a.j.h.d_2 delegate) {
        this.a = delegate;
    }

    public final h_2 a() {
        try {
            return this.a.b5();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The object U3 returns is passed through c.c.b.a.e.d_2.B0 and cast to Point, so any other
     * type raises ClassCastException.
     */
    public final Point b(LatLng latLng) {
        try {
            return (Point) c.c.b.a.e.d_2.B0(this.a.U3(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

}
