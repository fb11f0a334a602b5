/*
 * Dialog button that leads to payment. It cancels the dialog, switches the tab layout back to
 * allTab and clears isBusy. It then starts Pay_Activity for a result with request code 1, so the
 * outcome returns to the activity's onActivityResult.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.Pay_Activity;

public final class MessagePayListener implements DialogInterface.OnClickListener {
    public final Message_Activity activity;

    public MessagePayListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.playClickSound();
        dialogInterface.cancel();
        activity.tabLayout.selectTab(activity.allTab, true);
        activity.isBusy = false;
        activity.startActivityForResult(new Intent(activity, Pay_Activity.class), 1);
    }
}
