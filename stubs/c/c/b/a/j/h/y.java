package c.c.b.a.j.h;

/**
 * Stand-in for Play services' com.google.android.gms.maps.internal.IOnCameraIdleListener under its obfuscated
 * name; the same type as the project's app.maps.internal.CameraIdleListener.
 */
public interface y extends app.maps.internal.CameraIdleListener {}
