package c.c.b.a.h.g;

import android.os.IBinder;

/** Stand-in for Play services' com.google.android.gms.internal.maps.zzu (IMarkerDelegate.Stub). */
public final class k {

    /** asInterface: in-process every marker binder is the local delegate. */
    public static j q0(IBinder binder) {
        return binder == null ? null : (j) binder.queryLocalInterface(j.DESCRIPTOR);
    }
}
