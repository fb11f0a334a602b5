package com.google.android.gms.location;

import android.content.Context;

/** Stand-in for Play services' com.google.android.gms.location.LocationServices (the settings client only). */
public final class LocationServices {

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
