/*
 * Answers a button in one dialog by opening a second one. It inflates the set-speed layout and
 * keeps its editSpeed input on the activity. It then attaches MarkerSpeedDialogListener to the OK
 * button, shows the new dialog and cancels the first.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainSpeedDialogListener implements DialogInterface.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.playClickSound();
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_set_speed, activity.findViewById(R.id.dialog_set_speed));
        // From here on, commentEditText refers to this dialog's speed input; whatever it pointed
        // at before is replaced.
        activity.commentEditText = dialogView.findViewById(R.id.editSpeed);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setTitle(R.string.marker_speed_title);
        dialogBuilder.setMessage(R.string.marker_speed_message);
        dialogBuilder.setPositiveButton(R.string.ok_button_text, new MarkerSpeedDialogListener(activity));
        dialogBuilder.create().show();
        // The first dialog is cancelled only after the new one has been shown.
        dialogInterface.cancel();
    }

    public MainSpeedDialogListener(Main_Activity activity) {
        this.activity = activity;
    }
}
