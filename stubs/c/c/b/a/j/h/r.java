package c.c.b.a.j.h;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.internal.MapHost;

/**
 * Stand-in for Play services' com.google.android.gms.maps.internal.zzbz (loads the maps creator from Google
 * Play services): here the creator is the in-process map host, always available.
 */
public final class r {

    public static u a(Context context) throws GooglePlayServicesNotAvailableException {
        return MapHost.creator();
    }
}
