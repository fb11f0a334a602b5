package c.c.b.a.d.k.h;

/** Stand-in for Play services' com.google.android.gms.common.api.internal.UnregisterListenerMethod. */
public abstract class k {

    public final h_2.a_2<?> a;

    protected k(h_2.a_2<?> key) {
        this.a = key;
    }

    /** unregisterListener(client, source) */
    public abstract void b(c.c.b.a.i.a_2 client, c.c.b.a.m.g_2<Boolean> source);
}
