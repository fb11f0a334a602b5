package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MainDialogCancelClickListener implements android.content.DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MainDialogCancelClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.playClickSound();
        dialogInterface.cancel();
        activity.isPlaying = false;
    }
}
