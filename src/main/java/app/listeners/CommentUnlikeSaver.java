/*
 * Worker-thread counterpart of CommentLikeSaver: removes a comment id from the "commidlike" string
 * set and then calls sendCommentLike.
 */
package app.listeners;

import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils;
import tat.example.ildar.seer.Comment_Activity;

public final class CommentUnlikeSaver implements Runnable {
    public final Comment_Activity.CommentAdapter adapter;
    public final Comment_Activity.Comment comment;

    @Override
    public final void run() {
        String commentId = comment.id;
        // If no "commidlike" key is stored, nothing is written and sendCommentLike is not called.
        if (adapter.activity.preferences.contains("commidlike")) {
            Set<String> savedIds = new HashSet<>(AppUtils.getStringSet(adapter.activity.preferences, "commidlike"));
            // Removing an id that is not in the copy leaves it unchanged, but the set is still
            // written back.
            savedIds.remove(commentId);
            adapter.activity.preferences.edit().putStringSet("commidlike", savedIds).apply();
            adapter.activity.sendCommentLike();
        }
    }

    public CommentUnlikeSaver(Comment_Activity.CommentAdapter adapter, Comment_Activity.Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
}
