/*
 * Marker-click stub that stores the b_2.f_2 listener, which h.m.Z casts to
 * MainMarkerClickListener.
 */
package c.c.b.a.j;

public final class l extends c.c.b.a.j.h.m {

    public final b_2.f_2 b;

    public l(b_2.f_2 listener) {
        this.b = listener;
    }

}
