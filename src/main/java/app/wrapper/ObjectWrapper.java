package app.wrapper;

/**
 * Readable name of Play services' IObjectWrapper (com.google.android.gms.dynamic, obfuscated c.c.b.a.e.b_2):
 * an object handed across the map binder interfaces. Every wrapper the program meets is one of these.
 */
public interface ObjectWrapper extends c.c.b.a.e.b_2 {}
