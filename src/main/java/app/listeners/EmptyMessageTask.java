/*
 * Runnable bound to the message screen whose run method performs no work when executed.
 */
package app.listeners;

import tat.example.ildar.seer.Message_Activity;

public final class EmptyMessageTask implements Runnable {
    public final Message_Activity activity;

    public EmptyMessageTask(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        
    }
}
