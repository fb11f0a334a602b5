/*
 * Records a like of the message in likedMessageId, then sends it. The id is added to the
 * "mesidlike" preference set, which isLikedMessage reads, and sendMessageLike posts it.
 */
package app.listeners;

import app.util.AppUtils;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentMessageLikeSaver implements Runnable {
    public final Comment_Activity activity;

    public CommentMessageLikeSaver(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String messageId = activity.likedMessageId;
        // The stored set is copied before adding, because SharedPreferences sets must not be
        // changed in place. With no key yet, a new one-element set is created.
        if (activity.preferences.contains("mesidlike")) {
            Set<String> likedIds = new HashSet<>(AppUtils.getStringSet(activity.preferences, "mesidlike"));
            likedIds.add(messageId);
            AppUtils.putStringSet(activity.preferences, "mesidlike", likedIds);
        } else {
            Set<String> likedIds = new HashSet<>();
            likedIds.add(messageId);
            AppUtils.putStringSet(activity.preferences, "mesidlike", likedIds);
        }
        activity.sendMessageLike();
    }
}
