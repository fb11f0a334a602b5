/*
 * When a dialog is cancelled, switches the message screen back to its all tab. This happens only
 * while the screen is busy and the user has not paid.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;

public final class MessageVipCancelListener implements DialogInterface.OnCancelListener {
    public final Message_Activity activity;

    public MessageVipCancelListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if ((activity.isBusy) && (!activity.hasPaid)) {
            activity.tabLayout.selectTab(activity.allTab, true);
        }
    }
}
