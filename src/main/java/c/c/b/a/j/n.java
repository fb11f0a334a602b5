/*
 * Subclass of z that stores the given b_2.b_3 listener in its inherited listener field.
 */
package c.c.b.a.j;

import c.c.b.a.j.h.z;

public final class n extends z {

    public n(final b_2.b_3 listener) {
        this.listener = listener;
    }
}
