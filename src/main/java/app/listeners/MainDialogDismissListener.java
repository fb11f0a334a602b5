package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.playClickSound();
        dialogInterface.cancel();
    }

    public MainDialogDismissListener(Main_Activity activity) {
        this.activity = activity;
    }
}
