package c.c.b.a.j.i;

import c.c.b.a.h.g.j;

/**
 * Stand-in for Play services' com.google.android.gms.maps.model.Marker: a handle on the marker delegate
 * {@code a}; two handles on one delegate are equal (a marker click hands a new handle).
 */
public final class e_2 {

    public final j a;

    public e_2(j delegate) {
        if (delegate == null) throw new NullPointerException("null reference");
        this.a = delegate;
    }

    @Override public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).a.asBinder() == a.asBinder();
    }

    @Override public int hashCode() {
        return a.asBinder().hashCode();
    }
}
