/*
 * Dialog button handler that turns off the likeapp preference and closes the dialog; apply()
 * writes in the background, so the dialog is cancelled without waiting for storage.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import tat.example.ildar.seer.Main_Activity;

public final class LikeAppDismissListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LikeAppDismissListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("likeapp", false);
        editor.apply();
        dialog.cancel();
    }
}
