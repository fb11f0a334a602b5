/*
 * Runs when the map object arrives. It stores the object on the activity, passes false to a series
 * of setter calls, and hands b4 a value built from a fixed LatLng and activity.cameraZoom. It then
 * applies the day_style_json resource and registers five handlers, each given the activity. Every
 * remote call catches RemoteException and rethrows it as the unchecked RuntimeRemoteException, so
 * one failure ends a() and skips the remaining steps. The optional marker and the l6 call depend
 * on activity.hasGeoPoint and activity.trafficEnabled.
 */
package app.listeners;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MapReadyCallback implements c.c.b.a.j.d_2 {
    public final Main_Activity activity;

    public MapReadyCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.c.b.a.j.b_2 googleMap) {
        // This must come first: every later step reaches the map through activity.googleMap, not
        // through the parameter.
        activity.googleMap = googleMap;
        // d() is fetched again before each of the three calls that follow.
        c.c.b.a.j.g_2 uiSettings = googleMap.d();
        try {
            uiSettings.a.Y1(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        uiSettings = activity.googleMap.d();
        try {
            uiSettings.a.e2(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        uiSettings = activity.googleMap.d();
        try {
            uiSettings.a.j2(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            activity.googleMap.a.I0(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            activity.googleMap.a.L1(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The LatLng here is fixed; the zoom is activity.cameraZoom as it stands when the map
        // arrives.
        c.c.b.a.j.a_2 cameraUpdate = c.c.b.a.c.a_2.D(new LatLng(45.517423d, 71.209416d), activity.cameraZoom);
        try {
            activity.googleMap.a.b4(cameraUpdate.a);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        activity.googleMap.e(c.c.b.a.j.i.d_2.y(activity, R.raw.day_style_json));
        // With a saved geo point, the camera is moved there using the activity's bearing, zoom and
        // tilt, and a marker at the same point is kept in secondaryMarker.
        if (activity.hasGeoPoint) {
            LatLng latLng = new LatLng(activity.fixedLat, activity.fixedLon);
            activity.moveCamera(latLng, activity.bearing, activity.cameraZoom, activity.cameraTilt);
            c.c.b.a.j.b_2 markerMap = activity.googleMap;
            c.c.b.a.j.i.f_2 markerOptions = new c.c.b.a.j.i.f_2();
            markerOptions.position(latLng);
            activity.secondaryMarker = markerMap.a(markerOptions);
        }
        // l6 is called only to turn it on; with trafficEnabled false no call is made.
        if (activity.trafficEnabled) {
            try {
                activity.googleMap.a.l6(true);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Handler registration follows: each handler is built with this activity and wrapped
        // before it is passed to the map.
        c.c.b.a.j.b_2 cameraMoveMap = activity.googleMap;
        MainCameraMoveListener cameraMoveCallback = new MainCameraMoveListener(this.activity);
        try {
            cameraMoveMap.a.t1(new c.c.b.a.j.m(cameraMoveCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        c.c.b.a.j.b_2 cameraChangeMap = activity.googleMap;
        MainCameraIdleListener cameraChangeCallback = new MainCameraIdleListener(this.activity);
        try {
            cameraChangeMap.a.c1(new c.c.b.a.j.n(cameraChangeCallback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        c.c.b.a.j.b_2 markerClickMap = activity.googleMap;
        MainMarkerClickListener markerClickHandler = new MainMarkerClickListener(activity);
        try {
            markerClickMap.a.q5(new c.c.b.a.j.l(markerClickHandler));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        c.c.b.a.j.b_2 mapClickMap = activity.googleMap;
        MainMapClickListener mapClickHandler = new MainMapClickListener(activity);
        try {
            mapClickMap.a.k2(new c.c.b.a.j.o(mapClickHandler));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        c.c.b.a.j.b_2 longClickMap = activity.googleMap;
        MapListenerAdapter longClickHandler = new MapListenerAdapter(activity);
        try {
            longClickMap.a.I5(new c.c.b.a.j.p(longClickHandler));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
