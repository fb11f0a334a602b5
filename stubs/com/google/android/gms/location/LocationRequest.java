package com.google.android.gms.location;

/**
 * Stand-in for Play services' com.google.android.gms.location.LocationRequest with the fields MainLocationSetup
 * sets: {@code b} priority (100 = high accuracy), {@code c_4} interval ms, {@code d} fastest interval ms,
 * {@code e} "fastest interval set explicitly"; y(long) is the interval check of setInterval.
 */
public final class LocationRequest {

    public int b = 102;
    public long c_4 = 3600000L;
    public long d = 600000L;
    public boolean e;

    /** The interval check of setInterval / setFastestInterval. */
    public static void y(long millis) {
        if (millis < 0L) throw new IllegalArgumentException("invalid interval: " + millis);
    }
}
