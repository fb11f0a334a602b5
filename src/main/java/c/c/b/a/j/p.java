/*
 * Long-click stub that holds the b_2.e_2 listener, which h.i.Z casts to MapListenerAdapter.
 */
package c.c.b.a.j;

import c.c.b.a.j.h.i;

public final class p extends i {

    public final b_2.e_2 b;

    public p(b_2.e_2 listener) {
        this.b = listener;
    }

}
