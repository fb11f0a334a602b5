/*
 * Handles the write button on the message screen. With an empty myName it shows an alert whose OK
 * button leads to the profile screen. Otherwise it shows a write dialog with an input field and
 * OK, image and cancel buttons, each wired to its own listener.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public final class MessageWriteClickListener implements View.OnClickListener {
    public final Message_Activity activity;

    public MessageWriteClickListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // myName must not be null, since equals is called on it. Only the empty string counts as
        // having no nickname.
        if (activity.myName.equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.standart_alert_title);
            builder.setMessage(activity.getResources().getString(R.string.alert_request_nickname_text));
            builder.setPositiveButton(R.string.ok_button_text, new NicknameDialogClickListener(activity));
            builder.create().show();
        } else {
            // The click sound plays only on this path, not when the nickname alert is shown.
            activity.playClickSound();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogView = View.inflate(activity, R.layout.dialog_sheet_comment, null);
            // Stored on the activity before the dialog shows, because the send and photo listeners
            // get only the activity and need this field to reach the typed text.
            activity.messageInput = dialogView.findViewById(R.id.editcomment);
            builder.setView(dialogView);
            builder.setMessage(R.string.chat_write_message);
            builder.setPositiveButton(R.string.ok_button_text, new MessageSendDialogListener(activity));
            builder.setNeutralButton(activity.getResources().getString(R.string.alert_image_title),
                    new MessagePhotoPickDialogListener(activity));
            builder.setNegativeButton(R.string.cancel_button_text, new MessageDismissDialogListener(activity));
            builder.create().show();
        }
    }
}
