/*
 * Holds requests and flags; configuration is dropped.
 */
package c.c.b.a.i;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/** Stand-in for Play services' com.google.android.gms.location.LocationSettingsRequest. */
public final class d_2 {

    public final List<LocationRequest> a;
    public final boolean b;
    public final boolean c;

    public d_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
        this.a = requests;
        this.b = alwaysShow;
        this.c = needBle;
    }
}
