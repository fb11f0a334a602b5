package com.google.android.gms.maps.internal;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import c.c.b.a.e.b_2;
import c.c.b.a.e.d_2;
import c.c.b.a.j.h.a0;
import c.c.b.a.j.h.f_2;
import c.c.b.a.j.h.h_2;
import c.c.b.a.j.h.l;
import c.c.b.a.j.h.s;
import c.c.b.a.j.h.y;

/**
 * Stand-in for Play services' map engine behind IGoogleMapDelegate (c.c.b.a.j.h.b_2; no Play services here): keeps
 * camera, markers, circles, style, map type and traffic flag in memory and calls the listeners the app registered
 * (the project's own stubs: h/b0, h/g_2, h/i, h/m, CameraIdleListenerStub, CancelableCallbackStub) by transact
 * with the parcel they read. Camera moves of the app report "move started" (reason 3) and "idle" on the main
 * looper afterwards, as Play services does.
 *
 * A test or run reaches it as {@code (MapDelegate) activity.googleMap.a} and plays the user: {@link #clickMap},
 * {@link #longClickMap}, {@link #clickMarker}, {@link #dragCamera}; the registered listeners are the public
 * fields below. Markers and circles on the map are {@link #markers} / {@link #circles} (public fields: position,
 * radius ...).
 */
public final class MapDelegate extends MapHost.Local implements c.c.b.a.j.h.b_2 {

    public static final int REASON_GESTURE = 1;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    public CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    public final List<Marker> markers = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public c.c.b.a.j.i.d_2 style;
    public int mapType = 1;
    public boolean trafficEnabled;
    /** I0: setBuildingsEnabled or setMyLocationEnabled (the code cannot tell; it is only called with false). */
    public boolean buildingsEnabled = true;
    public boolean indoorEnabled = true;
    public final MapHost.UiSettings uiSettings = new MapHost.UiSettings();
    final MapHost.Projection projection = new MapHost.Projection(this);
    public View view;
    private int nextId;

    public a0 cameraMoveStartedListener;
    public y cameraIdleListener;
    public l markerClickListener;
    public f_2 mapClickListener;
    public h_2 mapLongClickListener;

    public MapDelegate() {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    // ---- what Play services does on its own (calls into the app's listeners) ----

    void moveStarted(int reason) {
        if (cameraMoveStartedListener != null)
            MapHost.transact(cameraMoveStartedListener, "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 1,
                    data -> data.writeInt(reason)).recycle();
    }

    void idle() {
        if (cameraIdleListener != null)
            MapHost.transact(cameraIdleListener, "com.google.android.gms.maps.internal.IOnCameraIdleListener", 1, data -> {
            }).recycle();
    }

    /** The user taps the map at a point. */
    public void clickMap(LatLng point) {
        if (mapClickListener != null)
            MapHost.transact(mapClickListener, "com.google.android.gms.maps.internal.IOnMapClickListener", 1,
                    data -> c.c.b.a.h.g.c_2.c(data, point)).recycle();
    }

    /** The user long-presses the map at a point. */
    public void longClickMap(LatLng point) {
        if (mapLongClickListener != null)
            MapHost.transact(mapLongClickListener, "com.google.android.gms.maps.internal.IOnMapLongClickListener", 1,
                    data -> c.c.b.a.h.g.c_2.c(data, point)).recycle();
    }

    /** The user taps a marker; unless the listener reports it handled, its info window opens. */
    public boolean clickMarker(c.c.b.a.j.i.e_2 marker) {
        return clickMarker((Marker) marker.a);
    }

    /** The user taps a marker given by its delegate (e.g. one of {@link #markers}). */
    public boolean clickMarker(Marker delegate) {
        boolean handled = false;
        if (markerClickListener != null) {
            Parcel reply = MapHost.transact(markerClickListener, "com.google.android.gms.maps.internal.IOnMarkerClickListener", 1,
                    data -> data.writeStrongBinder(delegate));
            handled = reply.dataAvail() >= 4 && reply.readInt() != 0;
            reply.recycle();
        }
        if (!handled) delegate.infoWindowShown = true;
        return handled;
    }

    /** The user drags the map so that the camera ends at {@code target}. */
    public void dragCamera(LatLng target) {
        moveStarted(REASON_GESTURE);
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        idle();
    }

    // ---- IGoogleMapDelegate ----

    private static MapHost.Update update(b_2 cameraUpdate) {
        return (MapHost.Update) d_2.B0(cameraUpdate);
    }

    /** moveCamera */
    @Override public void b4(b_2 cameraUpdate) {
        camera = update(cameraUpdate).apply(camera);
        MapHost.post(() -> {
            moveStarted(REASON_DEVELOPER_ANIMATION);
            idle();
        });
    }

    /** animateCamera(update, callback): the animation ends on the main looper, then onFinish (code 1) and idle. */
    @Override public void K5(b_2 cameraUpdate, s callback) {
        MapHost.Update update = update(cameraUpdate);
        MapHost.post(() -> {
            moveStarted(REASON_DEVELOPER_ANIMATION);
            camera = update.apply(camera);
            if (callback != null)
                MapHost.transact(callback, "com.google.android.gms.maps.internal.ICancelableCallback", 1, data -> {
                }).recycle();
            idle();
        });
    }

    @Override public CameraPosition c4() {
        return camera;
    }

    @Override public void C0(int mapType) {
        this.mapType = mapType;
    }

    @Override public void I0(boolean enabled) {
        buildingsEnabled = enabled;
    }

    @Override public boolean L1(boolean enabled) {
        indoorEnabled = enabled;
        return true;
    }

    @Override public void l6(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Override public c.c.b.a.j.h.e_2 Q1() {
        return uiSettings;
    }

    @Override public c.c.b.a.j.h.d_2 p3() {
        return projection;
    }

    @Override public boolean p4(c.c.b.a.j.i.d_2 options) {
        style = options;
        return true;
    }

    @Override public c.c.b.a.h.g.j f6(c.c.b.a.j.i.f_2 options) {
        Marker marker = new Marker("m" + nextId++, options);
        markers.add(marker);
        return marker;
    }

    @Override public c.c.b.a.h.g.g_2 z2(c.c.b.a.j.i.c_2 options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    @Override public void clear() {
        markers.clear();
        circles.clear();
    }

    @Override public void t1(a0 listener) {
        cameraMoveStartedListener = listener;
    }

    @Override public void c1(y listener) {
        cameraIdleListener = listener;
    }

    @Override public void q5(l listener) {
        markerClickListener = listener;
    }

    @Override public void k2(f_2 listener) {
        mapClickListener = listener;
    }

    @Override public void I5(h_2 listener) {
        mapLongClickListener = listener;
    }

    /** IMarkerDelegate: one marker on the map (in {@link #markers} until the map is cleared). */
    public static final class Marker extends MapHost.Local implements c.c.b.a.h.g.j {
        public final String id;
        public LatLng position;
        public boolean infoWindowShown;

        Marker(String id, c.c.b.a.j.i.f_2 options) {
            super(DESCRIPTOR);
            this.id = id;
            this.position = options.position;
        }

        @Override public void t5() {
            infoWindowShown = true;
        }
    }

    /** ICircleDelegate: one circle on the map (in {@link #circles} until removed). */
    public static final class Circle extends MapHost.Local implements c.c.b.a.h.g.g_2 {
        final MapDelegate map;
        public final LatLng center;
        public double radius;
        public final float strokeWidth;
        public final int strokeColor;
        public final int fillColor;

        Circle(MapDelegate map, c.c.b.a.j.i.c_2 options) {
            super("com.google.android.gms.maps.model.internal.ICircleDelegate");
            this.map = map;
            this.center = options.b;
            this.radius = options.c_4;
            this.strokeWidth = options.d;
            this.strokeColor = options.e;
            this.fillColor = options.f;
        }

        @Override public void d5(double radius) {
            this.radius = radius;
        }

        @Override public void remove() {
            map.circles.remove(this);
        }
    }
}
