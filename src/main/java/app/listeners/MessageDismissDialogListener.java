/*
 * Dialog button handler for Message_Activity that plays the click sound and cancels the dialog.
 * Cancelling also fires the dialog's cancel listener when one is set.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;

public final class MessageDismissDialogListener implements DialogInterface.OnClickListener {

    public final Message_Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.playClickSound();
        dialogInterface.cancel();
    }

    public MessageDismissDialogListener(Message_Activity activity) {
        this.activity = activity;
    }
}
