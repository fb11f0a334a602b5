/*
 * Client-side proxy that forwards map fragment lifecycle calls to a remote delegate over a binder.
 * Each method first writes the interface token and then its arguments in a fixed order. It sends
 * them under a numeric transaction code, which the remote side must number the same way. Any
 * exception the remote side reports is read back through the base class helpers.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.common.binder.BaseProxy;
import app.common.binder.ParcelHelper;
import app.util.AppUtils;
import app.wrapper.ObjectWrapper;

public final class MapFragmentDelegateProxy extends BaseProxy implements MapLifecycleDelegate {

    public MapFragmentDelegateProxy(IBinder remote) {super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");}

    @Override public final void onStart() throws RemoteException {this.transactAndReadExceptionReturnVoid(7, this.obtainAndWriteInterfaceToken());}

    @Override public final ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        // Argument order is part of the wire format: the inflater, then the container, then the
        // saved state, and the receiver reads them in that same order.
        ParcelHelper.writeStrongBinder(data, inflater);
        ParcelHelper.writeStrongBinder(data, container);
        ParcelHelper.writeParcelable(data, savedInstanceState);
        Parcel reply = this.transactAndReadException(4, data);
        // The reply is decoded into an ObjectWrapper for the view that the remote side created.
        return AppUtils.readObjectWrapper(reply);
    }

    @Override public final void onStop() throws RemoteException {this.transactAndReadExceptionReturnVoid(16, this.obtainAndWriteInterfaceToken());}

    @Override public final void onInflate(ObjectWrapper activityWrapper, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        // For code 2, the wrapped activity, the map options and the saved state are written in
        // this order.
        ParcelHelper.writeStrongBinder(data, activityWrapper);
        ParcelHelper.writeParcelable(data, options);
        ParcelHelper.writeParcelable(data, savedInstanceState);
        this.transactAndReadExceptionReturnVoid(2, data);
    }

    @Override public final void getMapAsync(OnMapReadyCallbackDelegate callback) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        // The callback is written as a binder, so the remote side can call it once the map is
        // ready.
        ParcelHelper.writeStrongBinder(data, callback);
        this.transactAndReadExceptionReturnVoid(12, data);
    }

    @Override public final void onDestroy() throws RemoteException {this.transactAndReadExceptionReturnVoid(8, this.obtainAndWriteInterfaceToken());}

    @Override public final void onLowMemory() throws RemoteException {this.transactAndReadExceptionReturnVoid(9, this.obtainAndWriteInterfaceToken());}

    @Override public final void onPause() throws RemoteException {this.transactAndReadExceptionReturnVoid(6, this.obtainAndWriteInterfaceToken());}

    @Override public final void onResume() throws RemoteException {this.transactAndReadExceptionReturnVoid(5, this.obtainAndWriteInterfaceToken());}

    // The remote side may hand back an updated state, which is copied into outState.
    @Override public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(data, outState);
        Parcel reply = this.transactAndReadException(10, data);
        // A leading nonzero int marks that a bundle follows. If that int is 0, outState keeps its
        // current contents.
        if (reply.readInt() != 0) outState.readFromParcel(reply);
        // This method releases the reply parcel itself once it has finished reading from it.
        reply.recycle();
    }

    /**
     * Codes do not follow method order: onStop uses 16 and onLowMemoryStop uses 15, so each number
     * must stay with its own method.
     */
    @Override public final void onLowMemoryStop() throws RemoteException {this.transactAndReadExceptionReturnVoid(15, this.obtainAndWriteInterfaceToken());}

    @Override public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel data = this.obtainAndWriteInterfaceToken();
        ParcelHelper.writeParcelable(data, savedInstanceState);
        this.transactAndReadExceptionReturnVoid(3, data);
    }
}
