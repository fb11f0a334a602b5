package com.google.android.gms.maps.model;

import c.c.b.a.e.b_2;

/** Stand-in for Play services' com.google.android.gms.maps.model.BitmapDescriptor: a wrapped marker icon. */
public final class BitmapDescriptor {

    public final b_2 wrapper;

    public BitmapDescriptor(b_2 wrapper) {
        if (wrapper == null) throw new NullPointerException("null reference");
        this.wrapper = wrapper;
    }
}
