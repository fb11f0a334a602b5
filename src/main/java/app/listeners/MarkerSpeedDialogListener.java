/*
 * Reads a speed from the comment input and validates it. If it is valid, starts a task that sends
 * the marker's coordinates and the speed, marks the speed as sent and shows a confirmation toast.
 * Otherwise it shows an empty-input or incorrect-value toast. The dialog is cancelled in every
 * case.
 */
package app.listeners;

import app.util.AppUtils;

import android.content.DialogInterface;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MarkerSpeedDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MarkerSpeedDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        // Empty input skips parsing and goes straight to the empty toast.
        if (AppUtils.textLength(activity.commentEditText) > 0) {
            int speed;
            try {
                speed = Integer.parseInt(activity.commentEditText.getText().toString());
            } catch (NumberFormatException e) {
                speed = 0; // не число: неверная скорость
            }
            // speed must be a multiple of 5 between 15 and 90
            if (speed % 5 == 0 && speed >= 15 && speed <= 90) {
                // Reached only for 15, 20, … 90. Values such as 47, 10 or 95, and non-numeric text
                // mapped to 0, go to the else branch.
                new Main_Activity.SpeedUpdateTask(activity).execute(new String[]{String.valueOf(activity.markerPosition.latitude), String.valueOf(activity.markerPosition.longitude), String.valueOf(speed)});
                activity.speedSent = true;
                AppUtils.showToast(activity, R.string.marker_speed_pozitiv_toast);
            }
            else {
                AppUtils.showToast(activity, R.string.marker_speed_incorrect_toast);
            }
        }
        else {
            AppUtils.showToast(activity, R.string.marker_speed_empty_toast);
        }

        // Runs after every branch, so the dialog closes even when the input is rejected.
        dialogInterface.cancel();
    }
}
