package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for Play services' com.google.android.gms.common.api.Status: {@code g} = status code, {@code i} = resolution. */
public final class Status {

    public final int g;
    public final PendingIntent i;

    public Status(int statusCode, PendingIntent resolution) {
        this.g = statusCode;
        this.i = resolution;
    }
}
