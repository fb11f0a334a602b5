/*
 * Per-message "more" button in a message list. It opens the message menu with 1 for the user's own
 * messages and with 11 for anyone else's.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Message_Activity;

public final class MessageMoreClickListener implements View.OnClickListener {
    public final Message_Activity.MessageAdapter adapter;
    public final Message_Activity.MessageItem message;

    public MessageMoreClickListener(Message_Activity.MessageAdapter adapter, Message_Activity.MessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.playClickSound();
        // authorId must be non-null; it is compared with the id computed anew on each click.
        if (message.authorId.equals(adapter.activity.computeUserId())) {
            Message_Activity.showMessageMenu(adapter.activity, message.messageId, 1);
        } else {
            Message_Activity.showMessageMenu(adapter.activity, message.messageId, 11);
        }
    }
}
