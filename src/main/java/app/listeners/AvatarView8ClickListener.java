/*
 * Click handler that sets isInBackground, plays the click sound and opens the profile screen for
 * the activity's extraInfoText value.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class AvatarView8ClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public AvatarView8ClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.isInBackground = true;
        activity.playClickSound();
        activity.openProfileScreen(activity.extraInfoText);
    }
}
