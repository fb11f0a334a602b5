package app.listeners;

import android.view.View;

import java.util.List;

import tat.example.ildar.seer.Message_Activity;

public final class MessageReplyClickListener implements View.OnClickListener {
    public final Message_Activity.MessageAdapter holder;
    public final Message_Activity.MessageItem message;

    public MessageReplyClickListener(Message_Activity.MessageAdapter holder, Message_Activity.MessageItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        Message_Activity.MessageAdapter adapter = holder;
        Message_Activity.MessageItem item = message;
        Message_Activity activity = adapter.activity;
        List<Message_Activity.MessageItem> messages = Message_Activity.messageList;
        activity.playClickSound();
        if (item.authorId.equals(adapter.activity.computeUserId())) {
            Message_Activity.showMessageMenu(adapter.activity, item.messageId, 1);
        } else {
            Message_Activity.showMessageMenu(adapter.activity, item.messageId, 11);
        }
    }
}
