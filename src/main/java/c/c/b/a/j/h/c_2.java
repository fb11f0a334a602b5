/*
 * Declares the remote lifecycle calls of a map view delegate. These cover setup with options and
 * saved state, view creation from a wrapped inflater and container, resume, pause, destroy, low
 * memory and state saving, plus registering a j callback.
 */
package c.c.b.a.j.h;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface c_2 extends app.maps.internal.MapLifecycleDelegate {
    void C5() throws RemoteException;

    c.c.b.a.e.b_2 T4(c.c.b.a.e.b_2 inflater, c.c.b.a.e.b_2 container, Bundle savedInstanceState) throws RemoteException;

    void a0() throws RemoteException;

    void i4(c.c.b.a.e.b_2 activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    /**
     * j is the type that k implements; k passes the delivered map on to a d_2.
     */
    void l4(j callback) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void w0(Bundle outState) throws RemoteException;

    void x0() throws RemoteException;

    void z0(Bundle savedInstanceState) throws RemoteException;
}
