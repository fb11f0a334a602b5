/*
 * Map-ready stub that stores the d_2 callback which h.k.Z calls with each delivered map.
 */
package c.c.b.a.j;

public final class k extends c.c.b.a.j.h.k {

    public final d_2 b;

    public k(d_2 callback) {
        this.b = callback;
    }

}
