/*
 * Keeps the Main_Activity it was created with and implements c.c.b.a.j.b_2.b_3 without declaring
 * any methods.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MainCameraIdleListener implements c.c.b.a.j.b_2.b_3 {

    public final Main_Activity activity;

    public MainCameraIdleListener(Main_Activity activity) {
        this.activity = activity;
    }
}
