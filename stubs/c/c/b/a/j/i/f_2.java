/*
 * No title, icon or anchor options here.
 */
package c.c.b.a.j.i;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Play services' com.google.android.gms.maps.model.MarkerOptions: the marker's position. */
public final class f_2 {

    public LatLng position;

    public f_2 position(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
        return this;
    }
}
