/*
 * Holds one wrapper object and rejects a null argument at construction with a
 * NullPointerException.
 */
package c.c.b.a.j;

public final class a_2 {

    public final c.c.b.a.e.b_2 a;

    public a_2(final c.c.b.a.e.b_2 wrapper) {
        if (wrapper == null) {
            throw new NullPointerException("null reference");
        }
        this.a = wrapper;
    }

}
