/*
 * Menu button handler: plays the click sound, opens the menu screen, and then sets the main
 * activity's isInBackground flag to true.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View v) {
        activity.playClickSound();
        activity.openMenuScreen();
        activity.isInBackground = true;
    }

    public MainMenuClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
