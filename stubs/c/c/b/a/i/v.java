package c.c.b.a.i;

import c.c.b.a.d.k.h.h_2;

/**
 * Stand-in for Play services' com.google.android.gms.location.zzn: the RegisterListenerMethod of
 * requestLocationUpdates; registers the holder's callback with the client for the request's updates.
 */
public final class v extends c.c.b.a.d.k.h.i {

    public final c.c.b.a.h.f.t b;

    public v(h_2<?> holder, c.c.b.a.h.f.t request, h_2<?> callbackHolder) {
        super(holder);
        this.b = request;
    }

    @Override public void b(a_2 client, c.c.b.a.m.g_2<Void> source) {
        try {
            client.register(a, b.a);
            source.setResult(null);
        } catch (SecurityException e) {
            source.setException(e);
        }
    }
}
