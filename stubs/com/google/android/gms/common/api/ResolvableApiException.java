package com.google.android.gms.common.api;

/** Stand-in for Play services' ResolvableApiException (status 6 RESOLUTION_REQUIRED with a resolution intent). */
public class ResolvableApiException extends ApiException {

    public ResolvableApiException(Status status) {
        super(status);
    }
}
