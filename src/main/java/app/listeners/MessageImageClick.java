package app.listeners;

import android.view.View;
import android.widget.ImageView;

import tat.example.ildar.seer.Message_Activity;

public final class MessageImageClick implements View.OnClickListener {

    public final Message_Activity.MessageAdapter messageHolder;
    public final Message_Activity.MessageItem messageItem;
    public final ImageView imageView;


    public MessageImageClick(Message_Activity.MessageAdapter messageHolder, Message_Activity.MessageItem messageItem,
                             ImageView imageView) {
        this.messageHolder = messageHolder;
        this.messageItem = messageItem;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        Message_Activity.MessageAdapter messageAdapter = messageHolder;
        Message_Activity.MessageItem message = messageItem;
        ImageView imageView = this.imageView;

        messageAdapter.activity.playClickSound();

        Message_Activity msgActivity = messageAdapter.activity;

        msgActivity.progressBar.setVisibility(View.VISIBLE);
        msgActivity.sharedMessageId = message.messageId;
        msgActivity.shareText = message.text;

        if (message.hasImageAttached == 1) {
            msgActivity.previewImage = imageView;
            msgActivity.hasImage = true;
        }

        Message_Activity.DynamicLinkTask dynamicLinkTask =
                new Message_Activity.DynamicLinkTask(messageAdapter.activity);
        dynamicLinkTask.execute(new Void[0]);
    }
}
