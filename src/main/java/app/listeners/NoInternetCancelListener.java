/*
 * Dialog button handler: plays the click sound, cancels the dialog and resets the main activity's
 * noInternetAlertShown flag to false.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class NoInternetCancelListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public NoInternetCancelListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
        activity.noInternetAlertShown = false;
    }
}
