package c.c.b.a.j.h;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for Play services' IGoogleMapDelegate proxy (com.google.android.gms.maps.internal.zzg). The map
 * delegate here always lives in-process (queryLocalInterface finds it), so a remote one is never served.
 */
public final class w extends c.c.b.a.h.g.a_2 implements b_2 {

    public w(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    /**
     * Every method here throws RemoteException without making a transaction, unlike the Play
     * services proxy, which sends each call through the remote binder and reads the reply.
     */
    private static RemoteException remote() {
        return new RemoteException("no remote map delegate without Google Play services");
    }

    @Override public void C0(int mapType) throws RemoteException { throw remote(); }
    @Override public void I0(boolean enabled) throws RemoteException { throw remote(); }
    @Override public void I5(h_2 adapter) throws RemoteException { throw remote(); }
    @Override public boolean L1(boolean enabled) throws RemoteException { throw remote(); }
    @Override public void K5(c.c.b.a.e.b_2 cameraUpdate, s callback) throws RemoteException { throw remote(); }
    @Override public e_2 Q1() throws RemoteException { throw remote(); }
    @Override public void b4(c.c.b.a.e.b_2 cameraUpdate) throws RemoteException { throw remote(); }
    @Override public void c1(y listener) throws RemoteException { throw remote(); }
    @Override public CameraPosition c4() throws RemoteException { throw remote(); }
    @Override public void clear() throws RemoteException { throw remote(); }
    @Override public c.c.b.a.h.g.j f6(c.c.b.a.j.i.f_2 options) throws RemoteException { throw remote(); }
    @Override public void k2(f_2 listener) throws RemoteException { throw remote(); }
    @Override public void l6(boolean enabled) throws RemoteException { throw remote(); }
    @Override public d_2 p3() throws RemoteException { throw remote(); }
    @Override public boolean p4(c.c.b.a.j.i.d_2 options) throws RemoteException { throw remote(); }
    @Override public void q5(l listener) throws RemoteException { throw remote(); }
    @Override public void t1(a0 listener) throws RemoteException { throw remote(); }
    @Override public c.c.b.a.h.g.g_2 z2(c.c.b.a.j.i.c_2 options) throws RemoteException { throw remote(); }
}
