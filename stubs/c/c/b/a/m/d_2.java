package c.c.b.a.m;

/** Stand-in for Play services' com.google.android.gms.tasks.OnFailureListener; b(Exception) = onFailure. */
public interface d_2 {
    void b(Exception e);
}
