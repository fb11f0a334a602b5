package c.c.b.a.e;

import android.os.IInterface;

/**
 * Stand-in for Play services' com.google.android.gms.dynamic.IObjectWrapper (no Play services here). The
 * project's readable name app.wrapper.ObjectWrapper extends it; every wrapper in the program is one (d_2).
 */
public interface b_2 extends IInterface {}
