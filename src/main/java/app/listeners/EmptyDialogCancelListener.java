package app.listeners;

import android.content.DialogInterface;

import java.util.List;

import tat.example.ildar.seer.Message_Activity;

public final class EmptyDialogCancelListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogCancelListener instance = new EmptyDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List<Message_Activity.MessageItem> messages = Message_Activity.messageList;
        dialogInterface.cancel();
    }
}
