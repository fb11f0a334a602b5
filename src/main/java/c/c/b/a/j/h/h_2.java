/*
 * Empty binder type that i implements and h.b_2.I5 accepts.
 */
package c.c.b.a.j.h;

import android.os.IInterface;

public interface h_2 extends IInterface {
}
