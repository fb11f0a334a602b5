/*
 * Carries a Main_Activity as a c.c.b.a.j.b_2.e_2; MapReadyCallback registers one through I5.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MapListenerAdapter implements c.c.b.a.j.b_2.e_2 {
    public final Main_Activity activity;

    public MapListenerAdapter(Main_Activity activity) {
        this.activity = activity;
    }
}
