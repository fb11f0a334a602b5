package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentReplyClick implements View.OnClickListener {

    public final Comment_Activity commentActivity;


    public CommentReplyClick(Comment_Activity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public final void onClick(View v) {
        Comment_Activity commentActivity = this.commentActivity;
        commentActivity.hideKeyboard();

        commentActivity.replyLayout.setVisibility(View.VISIBLE);

        commentActivity.replyMessageId = commentActivity.messageId;
        commentActivity.replyParentId = commentActivity.parentId;

        if (commentActivity.commentMode == 1) {
            commentActivity.pendingReply = commentActivity.replyText;
            commentActivity.pendingSend = true;
        }

        new Comment_Activity.OpenReplyTask(commentActivity).execute(new Void[0]);
    }
}
