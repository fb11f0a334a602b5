/*
 * Opens the profile of the author whose id is in activity.imageAuthorId, after playing the click
 * sound.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class AvatarImageClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    public AvatarImageClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Setting forceRefresh makes the next MainLocationSetup run skip one marker redraw and
        // then clear the flag.
        activity.forceRefresh = true;
        activity.playClickSound();
        activity.openProfileScreen(activity.imageAuthorId);
    }
}
