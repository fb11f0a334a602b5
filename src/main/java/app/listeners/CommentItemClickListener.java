package app.listeners;

import android.view.View;

import java.util.List;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentItemClickListener implements View.OnClickListener {

    public final Comment_Activity.CommentAdapter adapter;

    public final Comment_Activity.Comment comment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Comment_Activity.CommentAdapter adapter = this.adapter;
        Comment_Activity.Comment comment = this.comment;
        Comment_Activity activity = adapter.activity;
        List<Comment_Activity.Comment> comments = Comment_Activity.comments;
        activity.playClickSound();
        adapter.activity.selectUser(comment.toUserId);
    }

    public CommentItemClickListener(Comment_Activity.CommentAdapter adapter, Comment_Activity.Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
}
