package c.c.b.a.i;

/** Stand-in for Play services' com.google.android.gms.location.LocationSettingsResponse (settings satisfied). */
public final class e_2 {
}
