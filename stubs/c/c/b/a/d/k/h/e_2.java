package c.c.b.a.d.k.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Play services' com.google.android.gms.common.api.internal.GoogleApiManager: its handler {@code p}
 * runs the API calls sent to it (message 8 with an a0) on the main looper; {@code k} is the sign-out count.
 */
public final class e_2 {

    public final AtomicInteger k = new AtomicInteger(1);

    public final Handler p = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) return false;
        a0 call = (a0) message.obj;
        call.a.run(call.c);
        return true;
    });
}
