package c.c.b.a.e;

/** Stand-in for Play services' com.google.android.gms.dynamic.LifecycleDelegate (the map fragment's delegate). */
public interface c_2 {}
