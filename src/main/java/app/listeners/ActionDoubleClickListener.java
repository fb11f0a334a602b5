/*
 * Click handler for a sheet button: it plays the click sound, then asks the activity to confirm
 * action "8" for the marker held in markerTarget.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** Действие шторки: дубликат (код 8). */
public final class ActionDoubleClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ActionDoubleClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.showActionConfirm(activity.markerTarget, "8");
    }
}
