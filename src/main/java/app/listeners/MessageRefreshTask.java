/*
 * A Runnable whose run only calls loadLikedIds on the message activity, on whichever thread
 * executes it.
 */
package app.listeners;

import tat.example.ildar.seer.Message_Activity;

public final class MessageRefreshTask implements Runnable {
    public final Message_Activity activity;

    @Override
    public final void run() {
        activity.loadLikedIds();
    }

    public MessageRefreshTask(Message_Activity activity) {
        this.activity = activity;
    }
}
