package c.c.b.a.j.h;

import android.os.RemoteException;

import app.maps.internal.MapDelegateProvider;

/**
 * Stand-in for Play services' com.google.android.gms.maps.internal.ICreator (zze) under its obfuscated name;
 * the same type as the project's app.maps.internal.MapDelegateProvider: d() = getCameraUpdateFactoryDelegate()
 * (newCameraUpdateFactoryDelegate), j() = getBitmapDescriptorFactoryDelegate() (newBitmapDescriptorFactoryDelegate).
 */
public interface u extends MapDelegateProvider {

    a_2 d() throws RemoteException;

    c.c.b.a.h.g.d_2 j() throws RemoteException;
}
