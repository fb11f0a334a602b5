package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Message_Activity;

public final class MessageActionClick implements View.OnClickListener {

    public final Message_Activity.MessageAdapter messageHolder;
    public final Message_Activity.MessageItem messageItem;


    public MessageActionClick(Message_Activity.MessageAdapter messageHolder, Message_Activity.MessageItem messageItem) {
        this.messageHolder = messageHolder;
        this.messageItem = messageItem;
    }

    @Override
    public final void onClick(View v) {
        Message_Activity.MessageAdapter messageAdapter = messageHolder;
        Message_Activity.MessageItem message = messageItem;

        messageAdapter.activity.playClickSound();

        String authorId = message.authorId;
        Message_Activity.openAuthor(messageAdapter.activity, authorId);
    }
}
