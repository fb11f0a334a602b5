package app.maps.internal;

/** Readable name of Play services' ICameraUpdateFactoryDelegate (the same type as c.c.b.a.j.h.a_2). */
public interface CameraUpdateFactoryDelegate extends c.c.b.a.j.h.a_2 {}
