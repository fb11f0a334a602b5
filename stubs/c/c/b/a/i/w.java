package c.c.b.a.i;

import c.c.b.a.d.k.h.h_2;

/** Stand-in for Play services' com.google.android.gms.location.zzo: the UnregisterListenerMethod of it. */
public final class w extends c.c.b.a.d.k.h.k {

    public final a_2 client;

    public w(a_2 client, h_2.a_2<?> key) {
        super(key);
        this.client = client;
    }

    @Override public void b(a_2 client, c.c.b.a.m.g_2<Boolean> source) {
        source.setResult(client.unregister(a));
    }
}
