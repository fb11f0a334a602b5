/*
 * Removes the liked message id from the locally stored liked-id set, then notifies the server
 * through the comment screen.
 */
package app.listeners;

import app.util.AppUtils;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Comment_Activity;

// снятие лайка с сообщения: убирает id из "mesidlike" и сообщает серверу (зеркало CommentMessageLikeSaver)
public final class CommentMessageUnlikeSaver implements Runnable {
    public final Comment_Activity activity;

    public CommentMessageUnlikeSaver(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String messageId = activity.likedMessageId;
        // If the key was never written, nothing is removed locally, but sendMessageLike still
        // runs.
        if (activity.preferences.contains("mesidlike")) {
            // The stored set is copied into a new HashSet so the removal works on a set of its own
            // before it is written back under the same key.
            Set<String> likedIds = new HashSet<>(AppUtils.getStringSet(activity.preferences, "mesidlike"));
            likedIds.remove(messageId);
            AppUtils.putStringSet(activity.preferences, "mesidlike", likedIds);
        }
        activity.sendMessageLike();
    }
}
