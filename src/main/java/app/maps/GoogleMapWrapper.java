package app.maps;

import app.maps.internal.CancelableCallbackStub;

/**
 * Readable twin of the Maps client's GoogleMap (c.c.b.a.j.b_2 extends it). Only its cancelable-callback
 * wrapper is named by the readable code: CancelableCallbackHolder, the ICancelableCallback stub holding the app's
 * callback (c.c.b.a.j.h.t extends it, so c.c.b.a.j.b_2.g_2 is one).
 */
public class GoogleMapWrapper {

    public abstract static class CancelableCallbackHolder extends CancelableCallbackStub {

        /**
         * Null until assigned; this class only holds it for the stub.
         */
        public c.c.b.a.j.b_2.a_2 listener;
    }
}
