package c.c.b.a.h.f;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services' com.google.android.gms.internal.location.zzbd (LocationRequestInternal): the
 * request {@code a}; {@code b} is the empty client-identity list.
 */
public final class t {

    public static final List<Object> b = Collections.emptyList();

    public final LocationRequest a;

    public t(LocationRequest request, List<?> clients, String tag, boolean hideFromAppOps, boolean forceCoarse,
             boolean exemptFromThrottle, String moduleId) {
        this.a = request;
    }
}
