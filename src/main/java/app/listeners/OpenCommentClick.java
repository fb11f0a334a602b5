package app.listeners;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.Message_Activity;

public final class OpenCommentClick implements View.OnClickListener {

    public final Message_Activity.MessageAdapter messageHolder;
    public final Message_Activity.MessageItem messageItem;


    public OpenCommentClick(Message_Activity.MessageAdapter messageHolder, Message_Activity.MessageItem messageItem) {
        this.messageHolder = messageHolder;
        this.messageItem = messageItem;
    }

    @Override
    public final void onClick(View v) {
        Message_Activity.MessageAdapter messageAdapter = messageHolder;
        Message_Activity.MessageItem message = messageItem;

        messageAdapter.activity.playClickSound();

        Intent commentIntent = new Intent(messageAdapter.activity, Comment_Activity.class);
        commentIntent.putExtra("server", messageAdapter.activity.server);

        String msgId = message.messageId;
        String idStr = String.valueOf(msgId);

        commentIntent.putExtra("messageId", idStr);

        Message_Activity msgActivity = messageAdapter.activity;
        msgActivity.needRefresh = true;
        msgActivity.startActivity(commentIntent);
    }
}
