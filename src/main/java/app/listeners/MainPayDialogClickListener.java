/*
 * Positive button of the question dialog on the main screen. It plays the sound, logs
 * question_alert_ok and opens Pay_Activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Pay_Activity;

public final class MainPayDialogClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MainPayDialogClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // If the activity is already finishing, nothing happens, so no new screen is started from
        // a closing one.
        if (!activity.isFinishing()) {
            activity.playClickSound();
            activity.analytics.logEvent("question_alert_ok", activity.analyticsParams);
            activity.startActivity(new Intent(activity, Pay_Activity.class));
        }
    }
}
