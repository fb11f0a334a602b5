/*
 * Camera-move-started stub that holds the b_2.c_2 listener, which b0.Z casts to
 * MainCameraMoveListener.
 */
package c.c.b.a.j;

import c.c.b.a.j.h.b0;

public final class m extends b0 {

    public final b_2.c_2 b;

    public m(b_2.c_2 listener) {
        this.b = listener;
    }

}
