/*
 * Negative dialog button: plays the click, clears isDirty, sets isLocked, wipes the typed text via
 * clearMessageText and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;

public final class MessageRadiusDeclineListener implements DialogInterface.OnClickListener {

    public final Message_Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        activity.isDirty = false;
        activity.isLocked = true;
        activity.clearMessageText();
        dialogInterface.cancel();
    }

    public MessageRadiusDeclineListener(Message_Activity activity) {
        this.activity = activity;
    }
}
