/*
 * Pay button handler: plays the click sound and sets isInBackground before opening the pay screen,
 * which is the reverse of the menu handler's order.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainPayClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.isInBackground = true;
        activity.openPayScreen();
    }

    public MainPayClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
