/*
 * Holds the message activity. The six progress and state hooks are empty. refreshMessages posts a
 * DeviceIdHashCheck to the UI thread whenever hasSubscription or hasVip is false.
 */
package app.listeners;

import tat.example.ildar.seer.Message_Activity;

public class MessageUiCallbacks {
    public final Message_Activity activity;

    public MessageUiCallbacks(Message_Activity activity) {
        this.activity = activity;
    }

    public void onStartLoading() {
    }

    public void onStopLoading() {
    }

    public void onProgress(int progress) {
    }

    public void onRetry() {
    }

    public void onError() {
    }

    public void onReset() {
    }

    public void refreshMessages() {
        Message_Activity activity = this.activity;
        if (!activity.hasSubscription || !activity.hasVip) {
            activity.runOnUiThread(new DeviceIdHashCheck(activity));
        }
    }
}
