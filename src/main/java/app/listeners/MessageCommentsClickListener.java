/*
 * Opens the comment screen for one message in the list. It plays the click sound and passes the
 * list activity's server and the message's id as the "server" and "messageId" extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.Message_Activity;

public final class MessageCommentsClickListener implements View.OnClickListener {

    public final Message_Activity.MessageAdapter adapter;
    public final Message_Activity.MessageItem message;


    public MessageCommentsClickListener(Message_Activity.MessageAdapter adapter, Message_Activity.MessageItem message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        Message_Activity activity = adapter.activity;

        activity.playClickSound();

        Intent commentIntent = new Intent(activity, Comment_Activity.class);
        commentIntent.putExtra("server", activity.server);
        commentIntent.putExtra("messageId", message.messageId);

        // needRefresh is set on the list activity before the comment screen starts, so the flag is
        // already true when the user returns.
        activity.needRefresh = true;
        activity.startActivity(commentIntent);
    }
}
