package app.maps;

import app.maps.internal.CameraIdleListenerStub;

/**
 * Readable twin of the Maps client's camera-idle adapter (GoogleMap's OnCameraIdleListener wrapper): the
 * IOnCameraIdleListener stub holding the app's listener. c.c.b.a.j.h.z extends it, so c.c.b.a.j.n is one.
 */
public abstract class CameraIdleAdapter extends CameraIdleListenerStub {

    /**
     * Null until assigned; nothing in this class sets it.
     */
    public c.c.b.a.j.b_2.b_3 listener;
}
