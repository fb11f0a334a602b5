package c.c.b.a.j.h;

/**
 * Stand-in for Play services' ICancelableCallback.Stub under its obfuscated name: the project's readable stub
 * (app.maps.internal.CancelableCallbackStub, via app.maps.GoogleMapWrapper.CancelableCallbackHolder that holds the
 * callback), so GoogleMap's callback wrapper c.c.b.a.j.b_2.g_2 runs the project's handler.
 */
public abstract class t extends app.maps.GoogleMapWrapper.CancelableCallbackHolder implements s {}
