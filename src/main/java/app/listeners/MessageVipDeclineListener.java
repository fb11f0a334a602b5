/*
 * Negative button of the premium dialog. It plays the click sound, clears the message text and
 * closes the dialog. It then sets isMuted, clears isBusy and moves the tab selection back to
 * allTab.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;

public final class MessageVipDeclineListener implements DialogInterface.OnClickListener {
    public final Message_Activity activity;

    public MessageVipDeclineListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        activity.clearMessageText();
        dialogInterface.cancel();
        activity.isMuted = true;
        activity.isBusy = false;
        activity.tabLayout.selectTab(activity.allTab, true);
    }
}
