/*
 * Projection proxy over a binder. Each call builds a request with Z, writes its argument and sends
 * it with q0 under a fixed code from 1 to 3. Its result is read either as a wrapper or as a
 * parcelable from the reply.
 */
package c.c.b.a.j.h;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class o extends c.c.b.a.h.g.a_2
        implements d_2 {
    public o(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final c.c.b.a.e.b_2 U3(LatLng latLng) throws RemoteException {
        Parcel data = Z();
        c.c.b.a.h.g.c_2.c(data, latLng);
        return app.util.AppUtils.readObjectWrapper(q0(2, data));
    }

    @Override
    public final c.c.b.a.j.i.h_2 b5() throws RemoteException {
        // Unlike U3, the reply is read here as a parcelable h_2 rather than a wrapper.
        Parcel reply = q0(3, Z());
        c.c.b.a.j.i.h_2 region = c.c.b.a.h.g.c_2.a(reply, c.c.b.a.j.i.h_2.CREATOR);
        // The reply is recycled only after the region has been read from it.
        reply.recycle();
        return region;
    }

    @Override
    public final LatLng f4(c.c.b.a.e.b_2 location) throws RemoteException {
        Parcel data = Z();
        // The wrapped location goes in through c_2.b, while LatLng arguments elsewhere use c_2.c.
        c.c.b.a.h.g.c_2.b(data, location);
        Parcel reply = q0(1, data);
        LatLng latLng = c.c.b.a.h.g.c_2.a(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }
}
