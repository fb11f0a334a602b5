package app.maps.internal;

/** Readable name of Play services' IOnMapReadyCallback (the same type as c.c.b.a.j.h.j). */
public interface OnMapReadyCallbackDelegate extends c.c.b.a.j.h.j {}
