/*
 * Empty binder type that g_2 implements and h.b_2.k2 accepts.
 */
package c.c.b.a.j.h;

import android.os.IInterface;

public interface f_2 extends IInterface {
}
