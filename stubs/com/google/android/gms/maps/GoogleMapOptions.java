/*
 * Options are public fields here rather than Play services' builder and getter methods such as
 * mapType(int).
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for Play services' com.google.android.gms.maps.GoogleMapOptions: the map options as the Maps copy's
 * creator (c.c.b.a.j.j) reads them, written back in the same SafeParcelable form. Bytes are tri-state flags
 * (-1 unset); field ids 2..18 as in the creator.
 */
public final class GoogleMapOptions implements Parcelable {

    public final byte[] flags = new byte[16];
    public int mapType;
    public CameraPosition camera;
    public Float minZoom;
    public Float maxZoom;
    public LatLngBounds bounds;

    public GoogleMapOptions() {
        java.util.Arrays.fill(flags, (byte) -1);
    }

    public GoogleMapOptions(byte zOrderOnTop, byte useViewLifecycle, int mapType, CameraPosition camera, byte zoomControls,
                            byte compass, byte scrollGestures, byte zoomGestures, byte tiltGestures, byte rotateGestures,
                            byte liteMode, byte mapToolbar, byte ambient, Float minZoom, Float maxZoom, LatLngBounds bounds) {
        this();
        flags[2] = zOrderOnTop;
        flags[3] = useViewLifecycle;
        flags[6] = zoomControls;
        flags[7] = compass;
        flags[8] = scrollGestures;
        flags[9] = zoomGestures;
        flags[10] = tiltGestures;
        flags[11] = rotateGestures;
        flags[12] = liteMode;
        flags[14] = mapToolbar;
        flags[15] = ambient;
        this.mapType = mapType;
        this.camera = camera;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.bounds = bounds;
    }

    @Override public int describeContents() {
        return 0;
    }

    private static int begin(Parcel dest, int id) {
        dest.writeInt(0xffff0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void end(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    private static void parcelable(Parcel dest, int id, Parcelable value) {
        if (value == null) return;
        int start = begin(dest, id);
        // Always passes 0 as flags, where Play services passes writeToParcel's flags on to the
        // nested camera and bounds.
        value.writeToParcel(dest, 0);
        end(dest, start);
    }

    @Override public void writeToParcel(Parcel dest, int f) {
        int start = begin(dest, 20293);
        for (int id : new int[]{2, 3, 6, 7, 8, 9, 10, 11, 12, 14, 15}) {
            dest.writeInt(4 << 16 | id);
            dest.writeInt(flags[id]);
        }
        dest.writeInt(4 << 16 | 4);
        dest.writeInt(mapType);
        parcelable(dest, 5, camera);
        if (minZoom != null) {
            dest.writeInt(4 << 16 | 16);
            dest.writeFloat(minZoom);
        }
        if (maxZoom != null) {
            dest.writeInt(4 << 16 | 17);
            dest.writeFloat(maxZoom);
        }
        parcelable(dest, 18, bounds);
        end(dest, start);
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<GoogleMapOptions> CREATOR = new c.c.b.a.j.j();
}
