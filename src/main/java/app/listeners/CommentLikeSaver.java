/*
 * Runs on a worker thread. It adds one comment id to the "commidlike" string set in the activity's
 * preferences, creating the set if the key is absent, and then calls sendCommentLike.
 */
package app.listeners;

import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils;
import tat.example.ildar.seer.Comment_Activity;

public final class CommentLikeSaver implements Runnable {
    public final Comment_Activity.CommentAdapter adapter;
    public final Comment_Activity.Comment comment;

    @Override
    public final void run() {
        String commentId = comment.id;
        if (adapter.activity.preferences.contains("commidlike")) {
            // The stored set is copied into a new HashSet before the id is added, so the set that
            // was read is not changed in place. Adding an id that is already present leaves the
            // contents the same.
            Set<String> savedIds = new HashSet<>(AppUtils.getStringSet(adapter.activity.preferences, "commidlike"));
            savedIds.add(commentId);
            AppUtils.putStringSet(adapter.activity.preferences, "commidlike", savedIds);
        } else {
            Set<String> newIds = new HashSet<>();
            newIds.add(commentId);
            AppUtils.putStringSet(adapter.activity.preferences, "commidlike", newIds);
        }
        adapter.activity.sendCommentLike();
    }

    public CommentLikeSaver(Comment_Activity.CommentAdapter adapter, Comment_Activity.Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }
}
