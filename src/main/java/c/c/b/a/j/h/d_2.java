/*
 * Declares conversions between LatLng and wrapped screen locations, plus a region query. o
 * implements them over a binder, and e_2 wraps them.
 */
package c.c.b.a.j.h;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface d_2 extends IInterface {
    c.c.b.a.e.b_2 U3(LatLng latLng) throws RemoteException;

    c.c.b.a.j.i.h_2 b5() throws RemoteException;

    LatLng f4(c.c.b.a.e.b_2 location) throws RemoteException;
}
