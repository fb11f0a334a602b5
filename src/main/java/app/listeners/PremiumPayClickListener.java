/*
 * Dialog button handler on the message activity: plays the click sound, cancels the dialog, clears
 * isDirty and opens Pay_Activity for a result under request code 1.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.Pay_Activity;

public final class PremiumPayClickListener implements DialogInterface.OnClickListener {
    public final Message_Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Message_Activity activity = this.activity;
        activity.playClickSound();
        dialog.cancel();
        // Clearing isDirty lets PremiumSeekListener show its premium prompt again the next time a
        // move is blocked.
        activity.isDirty = false;
        activity.startActivityForResult(new Intent(activity, Pay_Activity.class), 1);
    }

    public PremiumPayClickListener(Message_Activity activity) {
        this.activity = activity;
    }
}
