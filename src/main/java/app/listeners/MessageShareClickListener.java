/*
 * Starts sharing a message from the list. It shows the progress bar, stores the message's id and
 * text on the activity, and starts the dynamic link task.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import tat.example.ildar.seer.Message_Activity;

public final class MessageShareClickListener implements View.OnClickListener {

    public final Message_Activity.MessageAdapter adapter;
    public final Message_Activity.MessageItem message;
    public final ImageView imageView;


    public MessageShareClickListener(Message_Activity.MessageAdapter adapter, Message_Activity.MessageItem message,
                             ImageView imageView) {
        this.adapter = adapter;
        this.message = message;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        Message_Activity activity = adapter.activity;

        activity.playClickSound();

        activity.progressBar.setVisibility(View.VISIBLE);
        activity.sharedMessageId = message.messageId;
        activity.shareText = message.text;

        // Only when hasImageAttached is 1 are the row's ImageView stored as the preview and
        // hasImage set. Otherwise both keep their earlier values.
        if (message.hasImageAttached == 1) {
            activity.previewImage = imageView;
            activity.hasImage = true;
        }

        new Message_Activity.DynamicLinkTask(activity).execute();
    }
}
