/*
 * Declares the remote calls that build camera updates from a position, from a point plus a zoom,
 * or from no argument, each returning a wrapper. n implements them over a binder.
 */
package c.c.b.a.j.h;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public interface a_2 extends IInterface {
    c.c.b.a.e.b_2 I4() throws RemoteException;

    c.c.b.a.e.b_2 n2(CameraPosition position) throws RemoteException;

    c.c.b.a.e.b_2 n5(LatLng latLng, float zoom) throws RemoteException;

    c.c.b.a.e.b_2 x3() throws RemoteException;
}
