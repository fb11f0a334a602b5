package c.c.b.a.i;

import com.google.android.gms.location.LocationResult;

/** Stand-in for Play services' com.google.android.gms.location.LocationCallback. */
public abstract class b_2 {

    public void onLocationResult(LocationResult result) {
    }
}
