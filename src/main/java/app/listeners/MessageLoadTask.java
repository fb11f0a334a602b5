package app.listeners;

import tat.example.ildar.seer.Message_Activity;

/**
 * Queues two jobs on the message activity's UI thread: DeviceIdHashCheck, then EmptyMessageTask.
 * Because both are queued there, the task itself may run on any thread.
 */
public final class MessageLoadTask implements Runnable {
    public final Message_Activity activity;

    public MessageLoadTask(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new DeviceIdHashCheck(activity));
        activity.runOnUiThread(new EmptyMessageTask(activity));
    }
}
