package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.Message_Activity;

public final class MessageCancelListener2 implements DialogInterface.OnCancelListener {
    public final Message_Activity activity;

    public MessageCancelListener2(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if ((activity.isBusy) && (!activity.hasPaid)) {
            activity.tabLayout.selectTab(activity.allTab, true);
        }
    }
}
