// Stand-in for Play Billing's internal logger (com.google.android.gms.internal.play_billing BillingHelper,
// obfuscated c.c.b.a.h.i.b): f(tag, msg) = logWarn.
package c.c.b.a.h.i;

import android.util.Log;

public final class b_2 {
    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
