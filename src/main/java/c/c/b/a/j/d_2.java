/*
 * Declares the callback that c.c.b.a.j.k hands each delivered map wrapper to.
 */
package c.c.b.a.j;

public interface d_2 {
    void a(b_2 map);
}
