/*
 * Plays the click sound, then asks Main_Activity to confirm action code "6" for its current
 * markerTarget. All state comes from the activity at click time.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** Действие шторки: неверный тип (код 6). */
public final class ActionTypeClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ActionTypeClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.showActionConfirm(activity.markerTarget, "6");
    }
}
