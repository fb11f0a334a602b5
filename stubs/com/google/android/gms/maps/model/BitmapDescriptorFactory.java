package com.google.android.gms.maps.model;

import android.os.RemoteException;

/**
 * Stand-in for Play services' com.google.android.gms.maps.model.BitmapDescriptorFactory: asks the factory
 * delegate that MapsInitializer (c.c.b.a.j.c_2) stored in c.c.b.a.c.a_2.j.
 */
public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        if (c.c.b.a.c.a_2.j == null) throw new NullPointerException("IBitmapDescriptorFactory is not initialized");
        try {
            return new BitmapDescriptor(c.c.b.a.c.a_2.j.fromResource(resourceId));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
