/*
 * Dialog button handler for the tech support screen that plays the click sound and then cancels
 * the dialog, with no other change of state.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Tech_Activity;

public final class TechDismissListener implements DialogInterface.OnClickListener {
    public final Tech_Activity activity;

    public TechDismissListener(Tech_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        dialogInterface.cancel();
    }
}
