/*
 * Reply button handler that plays the click sound and sends activity.pendingComment, read when
 * clicked rather than when the listener was built.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentReplySendListener implements View.OnClickListener {
    public final Comment_Activity activity;

    public CommentReplySendListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.sendComment(activity.pendingComment);
    }
}
