/*
 * Runnable that reloads the comments of its Comment_Activity each time it runs. It keeps no state
 * besides that activity.
 */
package app.listeners;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentRefreshTask implements Runnable {
    public final Comment_Activity activity;

    public CommentRefreshTask(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reloadComments();
    }
}
