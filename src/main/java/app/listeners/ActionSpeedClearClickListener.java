/*
 * Click handler that plays the click sound, then asks the main screen to confirm action code "10"
 * against the speed-clear target it currently holds.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class ActionSpeedClearClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public ActionSpeedClearClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.showActionConfirm(activity.speedClearTarget, "10");
    }
}
