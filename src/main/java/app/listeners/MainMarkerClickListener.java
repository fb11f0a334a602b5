/*
 * Keeps the Main_Activity passed in for the c.c.b.a.j.b_2.f_2 interface. It declares no methods of
 * its own.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MainMarkerClickListener implements c.c.b.a.j.b_2.f_2 {
    public final Main_Activity activity;

    public MainMarkerClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
