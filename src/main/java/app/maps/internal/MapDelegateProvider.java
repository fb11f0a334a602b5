/*
 * Declares the remote calls that supply map delegates: a fragment lifecycle delegate for a wrapped
 * activity, factories for camera updates and bitmap descriptors, and initialization with a wrapped
 * context and a version number.
 */
package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.common.binder.BitmapDescriptorFactoryDelegate;
import app.wrapper.ObjectWrapper;

public interface MapDelegateProvider extends IInterface {

    MapLifecycleDelegate createFragmentDelegate(ObjectWrapper activityWrapper) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    BitmapDescriptorFactoryDelegate getBitmapDescriptorFactoryDelegate() throws RemoteException;

    void initialize(ObjectWrapper contextWrapper, int version) throws RemoteException;
}
