/*
 * Opens votesLink through Main_Activity's openLink when tapped. Unlike the other link listeners
 * here, it plays the click sound before setting isInBackground.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class SheetAuthorClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.isInBackground = true;
        activity.openLink(activity.votesLink);
    }

    public SheetAuthorClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
