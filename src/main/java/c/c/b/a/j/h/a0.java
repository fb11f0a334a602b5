/*
 * Empty binder type that b0 implements and h.b_2.t1 accepts as a listener.
 */
package c.c.b.a.j.h;

import android.os.IInterface;

public interface a0 extends IInterface {
}
