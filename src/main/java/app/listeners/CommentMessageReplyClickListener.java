/*
 * Starts a reply to the shown comment. It shows the reply bar, records the message and parent ids
 * being answered, and runs the reply task.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentMessageReplyClickListener implements View.OnClickListener {

    public final Comment_Activity activity;


    public CommentMessageReplyClickListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();

        activity.replyLayout.setVisibility(View.VISIBLE);

        activity.replyMessageId = activity.messageId;
        activity.replyParentId = activity.parentId;

        // Only in comment mode 1 is the reply text queued as pending and flagged for sending. In
        // other modes pendingReply and pendingSend keep their earlier values.
        if (activity.commentMode == 1) {
            activity.pendingReply = activity.replyText;
            activity.pendingSend = true;
        }

        new Comment_Activity.OpenReplyTask(activity).execute();
    }
}
