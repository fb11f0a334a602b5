package c.c.b.a.d.k.h;

import android.os.Looper;

/**
 * Stand-in for Play services' com.google.android.gms.common.api.internal.ListenerHolder: the listener, the
 * looper it is called on, and its key {@code c_4} (ListenerKey, nested a_2).
 */
public final class h_2<L> {

    public final Looper looper;
    public final L listener;
    public final a_2<L> c_4;

    public h_2(Looper looper, L listener, String listenerType) {
        this.looper = looper;
        this.listener = listener;
        this.c_4 = new a_2<>(listener, listenerType);
    }

    /** ListenerHolder.ListenerKey: equal for the same listener object and type. */
    public static final class a_2<L> {
        public final L listener;
        public final String type;

        public a_2(L listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override public boolean equals(Object o) {
            return o instanceof a_2 && ((a_2<?>) o).listener == listener && ((a_2<?>) o).type.equals(type);
        }

        @Override public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }
}
