/*
 * Opens the options dialog for one comment in the list. It passes action 1 when the comment's
 * authorId equals the current user's id, and 11 otherwise, so the dialog can offer delete or
 * report.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentMoreClickListener implements View.OnClickListener {
    /**
     * Only its activity is used here, for the sound, the user id and showing the dialog.
     */
    public final Comment_Activity.CommentAdapter adapter;
    public final Comment_Activity.Comment comment;

    public CommentMoreClickListener(Comment_Activity.CommentAdapter adapter, Comment_Activity.Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.playClickSound();
        // Own comments get action 1, comments of others action 11
        if (comment.authorId.equals(adapter.activity.computeUserId())) {
            Comment_Activity.showCommentOptions(adapter.activity, comment.id, 1);
        } else {
            Comment_Activity.showCommentOptions(adapter.activity, comment.id, 11);
        }
    }
}
