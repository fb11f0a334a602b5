package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;

/**
 * When the dialog it is attached to is cancelled, resets isDirty to false on the message activity.
 * Nothing else changes.
 */
public final class MessageRadiusCancelListener implements DialogInterface.OnCancelListener {
    public final Message_Activity activity;

    public MessageRadiusCancelListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.isDirty = false;
    }
}
