package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentActionClickListener implements View.OnClickListener {
    public final Comment_Activity.CommentAdapter owner;
    public final Comment_Activity.Comment comment;

    @Override
    public final void onClick(View v) {
        Comment_Activity.CommentAdapter owner = this.owner;
        Comment_Activity.Comment comment = this.comment;
        owner.activity.hideKeyboard();
        owner.activity.openAuthor(comment.authorId);
    }

    public CommentActionClickListener(Comment_Activity.CommentAdapter owner, Comment_Activity.Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }
}
