package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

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
            b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity);
            builder.e(R.string.standart_alert_title);
            String message = activity.getResources().getString(R.string.alert_request_nickname_text);
            builder.a.f = message;
            builder.d(R.string.ok_button_text, new NicknameDialogClickListener(activity));
            builder.a().show();
        } else {
            activity.playClickSound();
            b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity);
            View inflate = View.inflate(activity, R.layout.dialog_sheet_comment, null);
            activity.messageInput = (EditText) inflate.findViewById(R.id.editcomment);
            builder.a.s = inflate;
            builder.b(R.string.chat_write_message);
            builder.d(R.string.ok_button_text, new MessageSendDialogListener(activity));
            String imageTitle = activity.getResources().getString(R.string.alert_image_title);
            MessagePhotoPickDialogListener photoPickListener = new MessagePhotoPickDialogListener(activity);
            AlertController.b_2 params = builder.a;
            params.k = imageTitle;
            params.l = photoPickListener;
            builder.c(R.string.cancel_button_text, new MessageDismissDialogListener(activity));
            builder.a().show();
        }
    }
}
