package app.maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.common.binder.DelegateHelper;
import app.wrapper.ObjectWrapper;

public interface MapDelegateProvider extends IInterface {

    MapLifecycleDelegate createFragmentDelegate(ObjectWrapper activityWrapper) throws RemoteException;

    CameraUpdateFactoryDelegate getMapDelegate() throws RemoteException;

    DelegateHelper getDelegateHelper() throws RemoteException;

    void initialize(ObjectWrapper contextWrapper, int version) throws RemoteException;
}
