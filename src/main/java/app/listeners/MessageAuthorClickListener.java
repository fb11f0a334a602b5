/*
 * Click handler for an author in the message list. It plays the click sound and opens that author
 * through Message_Activity.openAuthor with the item's authorId, using the adapter's activity.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Message_Activity;

public final class MessageAuthorClickListener implements View.OnClickListener {

    public final Message_Activity.MessageAdapter adapter;
    public final Message_Activity.MessageItem message;


    public MessageAuthorClickListener(Message_Activity.MessageAdapter adapter, Message_Activity.MessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.playClickSound();
        Message_Activity.openAuthor(adapter.activity, message.authorId);
    }
}
