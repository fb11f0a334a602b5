/*
 * Lists the remote calls that a map delegate accepts, each able to throw RemoteException. The
 * parent package's b_2 wraps it. k obtains one either as a local object found by
 * queryLocalInterface or as a w built on the binder.
 */
package c.c.b.a.j.h;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface b_2 extends IInterface {
    void C0(int mapType) throws RemoteException;

    void I0(boolean enabled) throws RemoteException;

    /**
     * Takes the h_2 type that i implements.
     */
    void I5(h_2 adapter) throws RemoteException;

    boolean L1(boolean enabled) throws RemoteException;

    void K5(c.c.b.a.e.b_2 cameraUpdate, s callback) throws RemoteException;

    /**
     * Its result is wrapped once by b_2.d() and cached there.
     */
    e_2 Q1() throws RemoteException;

    void b4(c.c.b.a.e.b_2 cameraUpdate) throws RemoteException;

    void c1(y listener) throws RemoteException;

    CameraPosition c4() throws RemoteException;

    void clear() throws RemoteException;

    /**
     * The returned delegate is what b_2.a wraps in i.e_2, or null.
     */
    c.c.b.a.h.g.j f6(c.c.b.a.j.i.f_2 options) throws RemoteException;

    /**
     * Takes the f_2 type that g_2 implements.
     */
    void k2(f_2 listener) throws RemoteException;

    void l6(boolean enabled) throws RemoteException;

    /**
     * Its result is wrapped in a new e_2 by b_2.c().
     */
    d_2 p3() throws RemoteException;

    boolean p4(c.c.b.a.j.i.d_2 options) throws RemoteException;

    /**
     * Takes the l type that m implements.
     */
    void q5(l listener) throws RemoteException;

    /**
     * Takes the a0 type that b0 implements.
     */
    void t1(a0 listener) throws RemoteException;

    c.c.b.a.h.g.g_2 z2(c.c.b.a.j.i.c_2 options) throws RemoteException;
}
