/*
 * Opens upInfoText through Main_Activity's openLink when tapped, after setting isInBackground and
 * playing the click sound.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainUpClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.isInBackground = true;
        activity.playClickSound();
        activity.openLink(activity.upInfoText);
    }

    public MainUpClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
