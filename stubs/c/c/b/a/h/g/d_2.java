package c.c.b.a.h.g;

import app.common.binder.BitmapDescriptorFactoryDelegate;

/**
 * Stand-in for Play services' IBitmapDescriptorFactoryDelegate (com.google.android.gms.internal.maps.zze) under
 * its obfuscated name; the same type as the project's app.common.binder.BitmapDescriptorFactoryDelegate.
 */
public interface d_2 extends BitmapDescriptorFactoryDelegate {}
