/*
 * Delete button on the map: after the click sound, it asks the activity through showActionConfirm
 * to confirm action "9" for the marker in markerTarget.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/** Кнопка удаления на карте: удалить свою выбранную метку (код 9). */
public final class DeleteButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public DeleteButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.showActionConfirm(activity.markerTarget, "9");
    }
}
