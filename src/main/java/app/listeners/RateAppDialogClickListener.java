package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import tat.example.ildar.seer.Main_Activity;

public final class RateAppDialogClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public RateAppDialogClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        android.content.SharedPreferences.Editor edit = activity.prefs.edit();
        // Stored before the intent starts, so the flag stays true even when no store app can
        // handle the link.
        edit.putBoolean("likeappsuccessful", true);
        edit.apply();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://details?id=tat.example.ildar.seer"));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // магазина приложений нет
        }
        // Reached in both cases, because the missing-store exception is caught above.
        dialogInterface.cancel();
    }
}
