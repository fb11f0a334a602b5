/*
 * Holds the h.e_2 delegate that b_2.d() builds once and caches.
 */
package c.c.b.a.j;

public final class g_2 {
    public final c.c.b.a.j.h.e_2 a;

    public g_2(c.c.b.a.j.h.e_2 delegate) {
        this.a = delegate;
    }

}
