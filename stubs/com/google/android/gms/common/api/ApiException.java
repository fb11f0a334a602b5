package com.google.android.gms.common.api;

/** Stand-in for Play services' com.google.android.gms.common.api.ApiException; {@code b} = its Status. */
public class ApiException extends Exception {

    public final Status b;

    public ApiException(Status status) {
        super(status.g + ": ");
        this.b = status;
    }
}
