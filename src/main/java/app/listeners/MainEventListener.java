/*
 * Shared single instance implementing c.a.a.a.g_2; its e callback only copies
 * Main_Activity.IMAGE_REQUEST_CODE into a local variable.
 */
package app.listeners;

import java.util.List;

import tat.example.ildar.seer.Main_Activity;

public final class MainEventListener implements c.a.a.a.g_2 {
    public static final MainEventListener instance = new MainEventListener();

    @Override
    public final void e(c.a.a.a.f_2 result, List list) {
        int requestCode = Main_Activity.IMAGE_REQUEST_CODE;
    }
}
