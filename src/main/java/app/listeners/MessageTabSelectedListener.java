/*
 * Reacts to tab changes in Message_Activity. Position 1 sets vipStatus "1", and any other position
 * sets "0"; each change shows a toast, reloads messages and clears isBusy. Choosing position 1
 * without hasVip shows a premium dialog instead. Its positive, negative and cancel actions go to
 * MessagePayListener, MessageVipDeclineListener and MessageVipCancelListener.
 */
package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public class MessageTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final Message_Activity activity;

    public MessageTabSelectedListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only position 1 is gated; every other position takes the branch further down.
        if (tab.getPosition() == 1) {
            Message_Activity activity = this.activity;
            if (!activity.hasVip) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle(R.string.title_premium_text);
                dialogBuilder.setMessage(R.string.blocked_vip_chat_new);
                dialogBuilder.setPositiveButton(R.string.button_activate_premium, new MessagePayListener(activity));
                dialogBuilder.setNegativeButton(R.string.button_show_rewarded_ads, new MessageVipDeclineListener(activity));
                MessageVipCancelListener cancelListener = new MessageVipCancelListener(activity);
                dialogBuilder.setOnCancelListener(cancelListener);
                dialogBuilder.create().show();
                // isBusy stays true while the dialog is showing; MessageVipDeclineListener is one
                // of the paths that clears it.
                this.activity.isBusy = true;
                return;
            }
            activity.vipStatus = "1";
            activity.showToast(activity.getResources().getString(R.string.vip_chat_toast));
            this.activity.reloadMessages();
            this.activity.isBusy = false;
            return;
        }
        Message_Activity activity2 = this.activity;
        // Moving to another tab changes anything only when hasVip is true; otherwise vipStatus,
        // the message list and isBusy stay as they were.
        if (activity2.hasVip) {
            activity2.vipStatus = "0";
            activity2.showToast(activity2.getResources().getString(R.string.standart_chat_toast));
            this.activity.reloadMessages();
            this.activity.isBusy = false;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
