/*
 * Keeps a reference to the main activity and implements a callback interface without declaring any
 * methods of its own.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MainCameraMoveListener implements c.c.b.a.j.b_2.c_2 {
    public final Main_Activity activity;

    public MainCameraMoveListener(Main_Activity activity) {
        this.activity = activity;
    }
}
