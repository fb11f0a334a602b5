/*
 * Sends the typed message. When the input is non-empty, it stores the text, sets loadDirection to
 * 1, starts the create task and closes the dialog. Empty input shows a prompt toast instead.
 */
package app.listeners;

import app.util.AppUtils;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public final class MessageSendDialogListener implements DialogInterface.OnClickListener {
    public final Message_Activity activity;

    public MessageSendDialogListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        // The text is read before the length check but stored on the activity only when the check
        // passes.
        String messageText = activity.messageInput.getText().toString();
        if (AppUtils.textLength(activity.messageInput) > 0) {
            activity.messageText = messageText;
            activity.loadDirection = 1;
            new Message_Activity.CreateMessageTask(activity).execute();
            dialogInterface.cancel();
        } else {
            activity.showToast(activity.getResources().getString(R.string.please_enter_text));
        }
    }
}
