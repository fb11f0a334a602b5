package c.c.b.a.j.i;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Play services' com.google.android.gms.maps.model.CircleOptions: center {@code b}, radius in
 * metres {@code c_4}, stroke width {@code d}, stroke colour {@code e}, fill colour {@code f}.
 */
public final class c_2 {

    public LatLng b;
    public double c_4;
    public float d = 10.0f;
    public int e = 0xff000000;
    public int f;
}
