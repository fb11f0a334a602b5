package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class LikeAppClickListener implements android.content.DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public LikeAppClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.playClickSound();
        android.content.SharedPreferences.Editor edit = activity.prefs.edit();
        edit.putBoolean("likeapp", true);
        edit.apply();
        dialogInterface.cancel();
    }
}
