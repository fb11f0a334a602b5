package com.google.android.gms.location;

/**
 * Stand-in for Play services' com.google.android.gms.location.SettingsClient: the location-settings check
 * answers "satisfied" (a successful task with a LocationSettingsResponse, c.c.b.a.i.e_2).
 */
public final class SettingsClient {

    public c.c.b.a.m.f_2 checkLocationSettings(c.c.b.a.i.d_2 request) {
        c.c.b.a.m.g_2<c.c.b.a.i.e_2> source = new c.c.b.a.m.g_2<>();
        source.setResult(new c.c.b.a.i.e_2());
        return source.getTask();
    }
}
