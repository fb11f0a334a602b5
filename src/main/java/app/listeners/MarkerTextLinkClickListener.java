/*
 * Opens markerTextLink through Main_Activity's openLink when tapped, after setting isInBackground
 * and playing the click sound.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MarkerTextLinkClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.isInBackground = true;
        activity.playClickSound();
        activity.openLink(activity.markerTextLink);
    }

    public MarkerTextLinkClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
