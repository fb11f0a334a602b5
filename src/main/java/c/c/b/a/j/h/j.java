/*
 * Empty binder type that k implements and h.c_2.l4 accepts as a callback.
 */
package c.c.b.a.j.h;

import android.os.IInterface;

public interface j extends IInterface {
}
