package c.c.b.a.h.g;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for Play services' IMarkerDelegate (com.google.android.gms.internal.maps.zzt). */
public interface j extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    /** showInfoWindow */
    void t5() throws RemoteException;
}
