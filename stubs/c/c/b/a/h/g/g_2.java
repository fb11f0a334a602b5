package c.c.b.a.h.g;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for Play services' ICircleDelegate (com.google.android.gms.internal.maps.zzh). */
public interface g_2 extends IInterface {

    /** setRadius */
    void d5(double radius) throws RemoteException;

    void remove() throws RemoteException;
}
