/*
 * Sheet row click: sets isInBackground, plays the click sound and opens the profile screen for the
 * activity's authorId.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** Строка шторки: профиль пользователя. */
public final class MarkerAuthorClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MarkerAuthorClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.isInBackground = true;
        activity.playClickSound();
        activity.openProfileScreen(activity.authorId);
    }
}
