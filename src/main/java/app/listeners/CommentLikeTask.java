package app.listeners;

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
        String commentId = activity.selectedCommentId;
        if (activity.preferences.contains("mesidlike")) {
            Set<String> score = c.a.b.a.a_2.r(activity.preferences, "mesidlike");
            Set<String> scoreSet = new HashSet<>(score);
            scoreSet.add(commentId);
            c.a.b.a.a_2.t(activity.preferences, "mesidlike", scoreSet);
        } else {
            Set<String> scoreSet = new HashSet<>();
            scoreSet.add(commentId);
            c.a.b.a.a_2.t(activity.preferences, "mesidlike", scoreSet);
        }
        activity.refreshLikes();
    }
}
