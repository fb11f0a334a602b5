/*
 * Plays the click sound, then asks Main_Activity to confirm action code "4" for its current
 * markerTarget. All state comes from the activity at click time.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** Действие шторки: неверное место (код 4). */
public final class WrongPlaceClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public WrongPlaceClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.showActionConfirm(activity.markerTarget, "4");
    }
}
