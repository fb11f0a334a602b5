package c.c.b.a.j.i;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Play services' com.google.android.gms.maps.model.MarkerOptions (public fields, builder setters). */
public final class f_2 {

    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public float rotation;
    public boolean visible = true;

    public f_2 position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }

    public f_2 title(String title) {
        this.title = title;
        return this;
    }

    public f_2 snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public f_2 icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public f_2 rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public f_2 visible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
