package c.c.b.a.d.k.h;

/** Stand-in for Play services' com.google.android.gms.common.api.internal.zabw: a register/unregister pair. */
public final class b0 {

    public final i a;
    public final k b;

    public b0(i register, k unregister) {
        this.a = register;
        this.b = unregister;
    }
}
