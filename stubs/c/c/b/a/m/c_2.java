package c.c.b.a.m;

/** Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener; a(Task) = onComplete. */
public interface c_2 {
    void a(f_2 task);
}
