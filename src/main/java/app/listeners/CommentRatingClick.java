package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentRatingClick implements View.OnClickListener {

    public final Comment_Activity commentActivity;


    public CommentRatingClick(Comment_Activity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public final void onClick(View v) {
        Comment_Activity commentActivity = this.commentActivity;
        commentActivity.hideKeyboard();

        if (commentActivity.authorId.equals(commentActivity.computeUserId())) {
            commentActivity.showMessageOptions(commentActivity.messageId, 1);
        } else {
            commentActivity.showMessageOptions(commentActivity.messageId, 11);
        }
    }
}
