package c.c.b.a.m;

/** Stand-in for Play services' com.google.android.gms.tasks.OnSuccessListener; a(result) = onSuccess. */
public interface e_2 {
    void a(Object result);
}
