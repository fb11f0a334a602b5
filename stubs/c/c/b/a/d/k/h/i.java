package c.c.b.a.d.k.h;

/** Stand-in for Play services' com.google.android.gms.common.api.internal.RegisterListenerMethod. */
public abstract class i {

    public final h_2<?> a;

    protected i(h_2<?> holder) {
        this.a = holder;
    }

    /** registerListener(client, source) */
    public abstract void b(c.c.b.a.i.a_2 client, c.c.b.a.m.g_2<Void> source);
}
