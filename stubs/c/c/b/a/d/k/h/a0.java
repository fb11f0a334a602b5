package c.c.b.a.d.k.h;

/** Stand-in for Play services' com.google.android.gms.common.api.internal.zabv: the API call message (what = 8). */
public final class a0 {

    public final m0 a;
    public final int b;
    public final c.c.b.a.i.a_2 c;

    public a0(m0 call, int signOutCount, c.c.b.a.i.a_2 client) {
        this.a = call;
        this.b = signOutCount;
        this.c = client;
    }
}
