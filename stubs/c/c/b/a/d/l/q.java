/*
 * Precondition checks that throw with String.valueOf(message), so a null message becomes "null".
 */
package c.c.b.a.d.l;

import android.os.Looper;

/** Stand-in for Play services' com.google.android.gms.common.internal.Preconditions. */
public final class q {

    /** checkNotNull(Object, Object) */
    public static <T> T i(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** checkState(boolean, Object) */
    public static void l(boolean expression, Object message) {
        if (!expression) throw new IllegalStateException(String.valueOf(message));
    }

    /** checkArgument(boolean, Object) */
    public static void b(boolean expression, Object message) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(message));
    }

    /** checkMainThread(String) */
    public static void d(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(message);
    }
}
