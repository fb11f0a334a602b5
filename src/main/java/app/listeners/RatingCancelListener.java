/*
 * Cancel button of a profile-screen dialog: plays the click sound and dismisses the dialog,
 * leaving My_Profile_Activity open.
 */
package app.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.My_Profile_Activity;

public final class RatingCancelListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;

    public RatingCancelListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        dialogInterface.cancel();
    }
}
