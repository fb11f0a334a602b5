package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainCallClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Main_Activity activity = this.activity;
        activity.playClickSound();
        activity.isInBackground = true;
        if (activity.isAdmin) {
            if (!activity.isExpanded) {
                activity.openPayScreen();
            } else {
                activity.openPayScreen();
            }
        } else {
            activity.openPayScreen();
        }
    }

    public MainCallClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
