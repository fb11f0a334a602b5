package app.listeners;

import java.util.HashSet;
import java.util.Set;

import app.util.AppUtils;
import tat.example.ildar.seer.Comment_Activity;

public final class CommentUnlikeSaver implements Runnable {
    public final Comment_Activity.CommentAdapter owner;
    public final Comment_Activity.Comment comment;

    @Override
    public final void run() {
        Comment_Activity.CommentAdapter owner = this.owner;
        Comment_Activity.Comment comment = this.comment;
        String commentId = comment.id;
        if (owner.activity.preferences.contains("commidlike")) {
            Set<String> savedIds = new HashSet<>(AppUtils.getStringSet(owner.activity.preferences, "commidlike"));
            savedIds.remove(commentId);
            owner.activity.preferences.edit().putStringSet("commidlike", savedIds).apply();
            owner.activity.sendCommentLike();
        }
    }

    public CommentUnlikeSaver(Comment_Activity.CommentAdapter owner, Comment_Activity.Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }
}
