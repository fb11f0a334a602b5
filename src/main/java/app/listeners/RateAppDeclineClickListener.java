package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

/**
 * Decline button of the rate-app dialog. It plays the sound, stores likeappsuccessful as false in
 * preferences and cancels the dialog. RateAppDialogClickListener stores true instead.
 */
public final class RateAppDeclineClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public RateAppDeclineClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        android.content.SharedPreferences.Editor edit = activity.prefs.edit();
        edit.putBoolean("likeappsuccessful", false);
        edit.apply();
        dialogInterface.cancel();
    }
}
