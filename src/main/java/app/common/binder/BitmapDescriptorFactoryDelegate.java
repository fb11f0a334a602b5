package app.common.binder;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * Readable twin of Play services' IBitmapDescriptorFactoryDelegate (com.google.android.gms.internal.maps.zze,
 * obfuscated c.c.b.a.h.g.d_2, which extends this interface): makes marker icons.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {

    /**
     * Remote call. It can throw RemoteException if the transaction fails.
     */
    ObjectWrapper fromResource(int resourceId) throws RemoteException;
}
