/*
 * Binder stub for map-ready events. On code 1 it reads a binder and uses the same-process b_2 if
 * queryLocalInterface returns one, otherwise it wraps the binder in w. It then hands a new
 * c.c.b.a.j.b_2 to the d_2 callback stored in c.c.b.a.j.k.
 */
package c.c.b.a.j.h;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class k extends c.c.b.a.h.g.b_2
        implements j {
    @Override
    public final boolean Z(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) return false;
        IBinder binder = data.readStrongBinder();
        b_2 myMap;
        // A null binder gives a null delegate, which makes the c.c.b.a.j.b_2 constructor throw
        // before the callback runs.
        if (binder == null) {
            myMap = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            myMap = local instanceof b_2 ? (b_2) local : new w(binder);
        }
        ((c.c.b.a.j.k) this).b.a(new c.c.b.a.j.b_2(myMap));
        reply.writeNoException();
        return true;
    }

    public k() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }
}
