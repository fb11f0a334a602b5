/*
 * Map-click stub that holds the b_2.d_2 listener, which h.g_2.Z casts to MainMapClickListener.
 */
package c.c.b.a.j;

public final class o extends c.c.b.a.j.h.g_2 {

    public final b_2.d_2 b;

    public o(final b_2.d_2 listener) {
        this.b = listener;
    }

}
