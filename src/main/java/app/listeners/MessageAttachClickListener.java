package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public final class MessageAttachClickListener implements android.view.View.OnClickListener {
    public final Message_Activity activity;

    public MessageAttachClickListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.myName.equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.standart_alert_title);
            String message = activity.getResources().getString(R.string.alert_request_nickname_text);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.ok_button_text, new NicknameDialogClickListener(activity));
            builder.create().show();
        } else {
            activity.playClickSound();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View inflate = View.inflate(activity, R.layout.dialog_sheet_comment, null);
            activity.messageInput = (EditText) inflate.findViewById(R.id.editcomment);
            builder.setView(inflate);
            builder.setMessage(R.string.chat_write_message);
            builder.setPositiveButton(R.string.ok_button_text, new MessageSendDialogListener(activity));
            String imageTitle = activity.getResources().getString(R.string.alert_image_title);
            MessagePhotoPickDialogListener photoPickListener = new MessagePhotoPickDialogListener(activity);
            builder.setNeutralButton(imageTitle, photoPickListener);
            builder.setNegativeButton(R.string.cancel_button_text, new MessageDismissDialogListener(activity));
            builder.create().show();
        }
    }
}
