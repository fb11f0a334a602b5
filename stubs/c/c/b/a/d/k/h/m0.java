package c.c.b.a.d.k.h;

/**
 * Stand-in for Play services' com.google.android.gms.common.api.internal.zaf: the call that registers a listener
 * (pair {@code a}) and completes {@code b}.
 */
public final class m0 {

    public final b0 a;
    public final c.c.b.a.m.g_2<Void> b;

    public m0(b0 methods, c.c.b.a.m.g_2<Void> source) {
        this.a = methods;
        this.b = source;
    }

    void run(c.c.b.a.i.a_2 client) {
        a.a.b(client, b);
    }
}
