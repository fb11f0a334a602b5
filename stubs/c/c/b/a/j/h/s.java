package c.c.b.a.j.h;

/**
 * Stand-in for Play services' com.google.android.gms.maps.internal.ICancelableCallback under its obfuscated name;
 * the same type as the project's app.maps.internal.CallbackBinder.
 */
public interface s extends app.maps.internal.CallbackBinder {}
