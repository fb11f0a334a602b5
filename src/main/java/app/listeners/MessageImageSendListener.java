/*
 * Send button of the message-with-image dialog. Non-empty text is stored on the activity with
 * loadDirection 1 and sendWithImage true, then CreateMessageTask runs. Empty text shows the
 * please-enter-text toast instead.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.AppUtils;
import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public final class MessageImageSendListener implements DialogInterface.OnClickListener {
    public final Message_Activity activity;
    public final EditText editText;

    public MessageImageSendListener(Message_Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String text = editText.getText().toString();
        if (AppUtils.textLength(editText) > 0) {
            // The task takes no arguments, so these three fields are its only input from this
            // listener.
            activity.messageText = text;
            activity.loadDirection = 1;
            activity.sendWithImage = true;
            new Message_Activity.CreateMessageTask(activity).execute();
            // Returning here skips the toast, which is meant only for empty input.
            return;
        }
        activity.showToast(activity.getResources().getString(R.string.please_enter_text));
    }
}
