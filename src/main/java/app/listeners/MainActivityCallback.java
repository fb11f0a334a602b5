package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MainActivityCallback implements c.c.b.a.j.b_2.c_2 {
    public final Main_Activity activity;

    public MainActivityCallback(Main_Activity activity) {
        this.activity = activity;
    }
}
