package app.listeners;

import app.util.AppUtils;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentLikeTask implements Runnable {
    public final Comment_Activity activity;

    public CommentLikeTask(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String messageId = activity.likedMessageId;
        if (activity.preferences.contains("mesidlike")) {
            Set<String> score = AppUtils.getStringSet(activity.preferences, "mesidlike");
            Set<String> scoreSet = new HashSet<>(score);
            scoreSet.add(messageId);
            AppUtils.putStringSet(activity.preferences, "mesidlike", scoreSet);
        } else {
            Set<String> scoreSet = new HashSet<>();
            scoreSet.add(messageId);
            AppUtils.putStringSet(activity.preferences, "mesidlike", scoreSet);
        }
        activity.sendMessageLike();
    }
}
