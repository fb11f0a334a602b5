package c.c.b.a.j.h;

/**
 * Stand-in for Play services' IOnCameraIdleListener.Stub under its obfuscated name: the project's readable
 * stub (app.maps.internal.CameraIdleListenerStub, via app.maps.CameraIdleAdapter that holds the listener), so
 * GoogleMap's idle adapter c.c.b.a.j.n runs the project's handler.
 */
public abstract class z extends app.maps.CameraIdleAdapter implements y {}
