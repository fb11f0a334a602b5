package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.common.binder.BitmapDescriptorFactoryDelegate;
import app.maps.internal.CameraUpdateFactoryDelegate;
import app.maps.internal.MapLifecycleDelegate;
import app.maps.internal.OnMapReadyCallbackDelegate;
import app.wrapper.ObjectWrapper;
import c.c.b.a.e.b_2;
import c.c.b.a.e.d_2;

/**
 * Stand-in for the Google Play services side of Google Maps (the map engine that Play services loads into the
 * app; no Play services here). The project's own Maps client (c.c.b.a.j.**, app.maps.internal.**) talks to it
 * through its binder interfaces, implemented here as local Binders: the creator (ICreator), the camera-update
 * and icon factories, the map fragment delegate, UI settings and projection; the map itself is MapDelegate.
 */
public final class MapHost {

    /** A local Binder that answers queryLocalInterface with itself, as Play services' in-process delegates do. */
    abstract static class Local extends Binder implements IInterface {
        Local(String descriptor) {
            attachInterface(this, descriptor);
        }

        @Override public IBinder asBinder() {
            return this;
        }
    }

    /** A camera update: the new camera from the current one (what CameraUpdate wraps). */
    public interface Update {
        CameraPosition apply(CameraPosition current);
    }

    /** Runs on the main looper later, as Play services delivers its callbacks. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Creator creator;

    public static synchronized c.c.b.a.j.h.u creator() {
        if (creator == null) creator = new Creator();
        return creator;
    }

    /** Calls a listener registered through the project's stub classes, as Play services does: transact. */
    static Parcel transact(IInterface listener, String descriptor, int code, java.util.function.Consumer<Parcel> args) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            args.accept(data);
            data.setDataPosition(0);
            listener.asBinder().transact(code, data, reply, 0);
            reply.setDataPosition(0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeRemoteException(e);
        } finally {
            data.recycle();
        }
    }

    static final class Creator extends Local implements c.c.b.a.j.h.u {
        final CameraUpdates cameraUpdates = new CameraUpdates();
        final Icons icons = new Icons();

        Creator() {
            super("com.google.android.gms.maps.internal.ICreator");
        }

        @Override public MapLifecycleDelegate createFragmentDelegate(ObjectWrapper activity) {
            return new FragmentDelegate((Context) d_2.B0(activity));
        }

        @Override public CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() {
            return cameraUpdates;
        }

        @Override public BitmapDescriptorFactoryDelegate getBitmapDescriptorFactoryDelegate() {
            return icons;
        }

        /**
         * Does nothing here; Play services loads and sets up its map engine on this call.
         */
        @Override public void initialize(ObjectWrapper context, int version) {
        }

        @Override public c.c.b.a.j.h.a_2 d() {
            return cameraUpdates;
        }

        @Override public c.c.b.a.h.g.d_2 j() {
            return icons;
        }
    }

    /** ICameraUpdateFactoryDelegate: each update wraps an Update. Zoom stays within 2..21 as on a real map. */
    static final class CameraUpdates extends Local implements CameraUpdateFactoryDelegate {
        CameraUpdates() {
            super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }

        /**
         * A fixed 2..21 range; Play services clamps to the current map's own minimum and maximum
         * zoom.
         */
        static float clampZoom(float zoom) {
            return Math.max(2.0f, Math.min(21.0f, zoom));
        }

        static ObjectWrapper wrap(Update update) {
            return d_2.wrap(update);
        }

        @Override public b_2 I4() {
            return wrap(c -> new CameraPosition(c.target, clampZoom(c.zoom + 1.0f), c.tilt, c.bearing));
        }

        @Override public b_2 x3() {
            return wrap(c -> new CameraPosition(c.target, clampZoom(c.zoom - 1.0f), c.tilt, c.bearing));
        }

        @Override public b_2 n2(CameraPosition position) {
            return wrap(c -> new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
        }

        @Override public b_2 n5(LatLng latLng, float zoom) {
            return wrap(c -> new CameraPosition(latLng, clampZoom(zoom), c.tilt, c.bearing));
        }
    }

    /** IBitmapDescriptorFactoryDelegate: an icon is the wrapped resource id. */
    static final class Icons extends Local implements c.c.b.a.h.g.d_2 {
        Icons() {
            super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        }

        @Override public ObjectWrapper fromResource(int resourceId) {
            return d_2.wrap(resourceId);
        }
    }

    /** IMapFragmentDelegate: owns the map; its view is a plain View standing for the map tiles. */
    public static final class FragmentDelegate extends Local implements c.c.b.a.j.h.c_2 {
        public final Context context;
        public final MapDelegate map = new MapDelegate();

        FragmentDelegate(Context context) {
            super("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            this.context = context;
        }

        @Override public ObjectWrapper T4(b_2 inflater, b_2 container, Bundle savedInstanceState) {
            FrameLayout view = new FrameLayout(context);
            view.setBackgroundColor(Color.rgb(229, 227, 223));
            map.view = view;
            return d_2.wrap(view);
        }

        /** getMapAsync: the map is ready at once; the callback runs on the main thread, as Play services does. */
        @Override public void l4(c.c.b.a.j.h.j callback) {
            post(() -> MapHost.transact(callback, "com.google.android.gms.maps.internal.IOnMapReadyCallback", 1,
                    data -> data.writeStrongBinder(map.asBinder())).recycle());
        }

        /**
         * Options are ignored here; Play services applies them to the map it inflates.
         */
        @Override public void i4(b_2 activity, GoogleMapOptions options, Bundle savedInstanceState) {
        }

        /**
         * The lifecycle calls from here to onStop do nothing, unlike Play services, whose delegate
         * passes them to its map view.
         */
        @Override public void z0(Bundle savedInstanceState) {
        }

        @Override public void w0(Bundle outState) {
        }

        @Override public void C5() {
        }

        @Override public void a0() {
        }

        @Override public void x0() {
        }

        @Override public void onDestroy() {
        }

        @Override public void onLowMemory() {
        }

        @Override public void onPause() {
        }

        @Override public void onResume() {
        }

        @Override public void onStart() {
        }

        @Override public ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) {
            return T4(inflater, container, savedInstanceState);
        }

        @Override public void onStop() {
        }

        @Override public void onInflate(ObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) {
            i4(activity, options, savedInstanceState);
        }

        @Override public void getMapAsync(OnMapReadyCallbackDelegate callback) {
            l4(callback);
        }

        @Override public void onSaveInstanceState(Bundle outState) {
            w0(outState);
        }

        @Override public void onLowMemoryStop() {
        }

        @Override public void onCreate(Bundle savedInstanceState) {
            z0(savedInstanceState);
        }
    }

    /**
     * IUiSettingsDelegate. The Maps copy calls Y1, e2 and j2 (all with false) for the three settings the readable
     * UiSettingsProxy names; which letter is which cannot be told from the code, so they are taken in that order.
     */
    public static final class UiSettings extends Local implements c.c.b.a.j.h.e_2 {
        public boolean zoomControlsEnabled = true;
        public boolean compassEnabled = true;
        public boolean myLocationButtonEnabled = true;

        UiSettings() {
            super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        }

        @Override public void Y1(boolean enabled) {
            setZoomControlsEnabled(enabled);
        }

        @Override public void e2(boolean enabled) {
            setCompassEnabled(enabled);
        }

        @Override public void j2(boolean enabled) {
            setMyLocationButtonEnabled(enabled);
        }

        /**
         * Only stored; Play services shows or hides the control on the map.
         */
        @Override public void setCompassEnabled(boolean enabled) {
            compassEnabled = enabled;
        }

        @Override public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }

        @Override public void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButtonEnabled = enabled;
        }
    }

    /** IProjectionDelegate: Web Mercator around the camera target, 256 px tiles, the map view's size. */
    static final class Projection extends Local implements c.c.b.a.j.h.d_2 {
        final MapDelegate map;

        Projection(MapDelegate map) {
            super("com.google.android.gms.maps.internal.IProjectionDelegate");
            this.map = map;
        }

        private int width() {
            return map.view != null && map.view.getWidth() > 0 ? map.view.getWidth() : 1080;
        }

        private int height() {
            return map.view != null && map.view.getHeight() > 0 ? map.view.getHeight() : 1920;
        }

        private double scale() {
            return 256.0 * Math.pow(2.0, map.camera.zoom);
        }

        private static double x(double longitude) {
            return (longitude + 180.0) / 360.0;
        }

        private static double y(double latitude) {
            double sin = Math.sin(Math.toRadians(latitude));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        /**
         * Tilt and bearing are ignored here, unlike Play services' projection, which follows them.
         */
        LatLng at(double px, double py) {
            double wx = x(map.camera.target.longitude) + (px - width() / 2.0) / scale();
            double wy = y(map.camera.target.latitude) + (py - height() / 2.0) / scale();
            double latitude = 90.0 - 360.0 * Math.atan(Math.exp((wy - 0.5) * 2 * Math.PI)) / Math.PI;
            return new LatLng(latitude, wx * 360.0 - 180.0);
        }

        @Override public b_2 U3(LatLng latLng) {
            double px = width() / 2.0 + (x(latLng.longitude) - x(map.camera.target.longitude)) * scale();
            double py = height() / 2.0 + (y(latLng.latitude) - y(map.camera.target.latitude)) * scale();
            return d_2.wrap(new Point((int) Math.round(px), (int) Math.round(py)));
        }

        @Override public c.c.b.a.j.i.h_2 b5() {
            LatLng nearLeft = at(0, height()), nearRight = at(width(), height());
            LatLng farLeft = at(0, 0), farRight = at(width(), 0);
            return new c.c.b.a.j.i.h_2(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }

        @Override public LatLng f4(b_2 location) {
            Point point = (Point) d_2.B0(location);
            return at(point.x, point.y);
        }
    }
}
