package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.AppUtils;
import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public final class MessageSendClickListener implements android.content.DialogInterface.OnClickListener {
    public final Message_Activity activity;
    public final android.widget.EditText editText;

    public MessageSendClickListener(Message_Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String obj = editText.getText().toString();
        if (AppUtils.textLength(editText) > 0) {
            activity.messageText = obj;
            activity.loadDirection = 1;
            activity.sendWithImage = true;
            new Message_Activity.CreateMessageTask(activity).execute();
            return;
        }
        activity.showToast(activity.getResources().getString(R.string.please_enter_text));
    }
}
