/*
 * Declares the map fragment's binder calls, which mirror Fragment lifecycle callbacks. Views and
 * the activity cross as ObjectWrapper so they can pass through the binder interface, and every
 * method can throw RemoteException when the call fails.
 */
package app.maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import app.wrapper.ObjectWrapper;

/** Readable twin of Play services' IMapFragmentDelegate (c.c.b.a.j.h.c_2 extends it). */
public interface MapLifecycleDelegate extends IInterface {

    void onStart() throws RemoteException;

    /**
     * Takes the wrapped inflater and container and returns the map's view, also wrapped.
     */
    ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onStop() throws RemoteException;

    void onInflate(ObjectWrapper activityWrapper, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    /**
     * The map comes later through the callback delegate, not as a return value.
     */
    void getMapAsync(OnMapReadyCallbackDelegate callback) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onLowMemoryStop() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;
}
