/*
 * Dialog OK handler: closes the dialog and clears noInternetAlertShown, so the flag no longer
 * marks the alert as shown. It then starts the system ACTION_WIRELESS_SETTINGS screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import tat.example.ildar.seer.Main_Activity;

/** OK в сообщении об отсутствии интернета: открыть настройки сети. */
public final class NoInternetOkListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public NoInternetOkListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        dialogInterface.cancel();
        activity.noInternetAlertShown = false;
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
