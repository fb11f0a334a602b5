package com.google.android.gms.common;

/** Stand-in for Play services' GooglePlayServicesNotAvailableException; {@code b} = errorCode. */
public final class GooglePlayServicesNotAvailableException extends Exception {

    public final int b;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.b = errorCode;
    }
}
