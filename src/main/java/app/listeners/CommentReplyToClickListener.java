/*
 * Per-comment click handler that reaches its activity through the adapter. It plays the click
 * sound and selects the comment's toUserId, so each row acts on the comment it was built with.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentReplyToClickListener implements View.OnClickListener {

    public final Comment_Activity.CommentAdapter adapter;

    public final Comment_Activity.Comment comment;

    @Override
    public final void onClick(View view) {
        adapter.activity.playClickSound();
        adapter.activity.selectUser(comment.toUserId);
    }

    public CommentReplyToClickListener(Comment_Activity.CommentAdapter adapter, Comment_Activity.Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
}
