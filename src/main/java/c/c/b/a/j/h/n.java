/*
 * Client proxy that sends camera-update factory calls over a binder. Each call builds a request
 * parcel with Z, writes any CameraPosition or LatLng through c_2.c and the zoom as a float, and
 * sends it with q0 under a fixed code. The reply is turned into a wrapper by
 * AppUtils.readObjectWrapper.
 */
package c.c.b.a.j.h;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class n extends c.c.b.a.h.g.a_2
        implements a_2 {
    public n(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final c.c.b.a.e.b_2 I4() throws RemoteException {
        // A call with no arguments sends an empty request under code 1.
        return app.util.AppUtils.readObjectWrapper(q0(1, Z()));
    }

    @Override
    public final c.c.b.a.e.b_2 n2(CameraPosition position) throws RemoteException {
        Parcel data = Z();
        c.c.b.a.h.g.c_2.c(data, position);
        return app.util.AppUtils.readObjectWrapper(q0(7, data));
    }

    @Override
    public final c.c.b.a.e.b_2 n5(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = Z();
        c.c.b.a.h.g.c_2.c(data, latLng);
        // The zoom is written after the LatLng, so the field order is part of the call.
        data.writeFloat(zoom);
        return app.util.AppUtils.readObjectWrapper(q0(9, data));
    }

    @Override
    public final c.c.b.a.e.b_2 x3() throws RemoteException {
        return app.util.AppUtils.readObjectWrapper(q0(2, Z()));
    }
}
