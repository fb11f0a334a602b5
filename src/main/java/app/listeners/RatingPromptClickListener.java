/*
 * On click, plays the click sound and shows a dialog about the enlarged rating on the profile
 * screen; OK is handled by RatingConfirmListener and Cancel by RatingCancelListener.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.My_Profile_Activity;
import tat.example.ildar.seer.R;

public final class RatingPromptClickListener implements View.OnClickListener {
    public final My_Profile_Activity activity;

    public RatingPromptClickListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        activity.playClickSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.rating_enlarged_button);
        builder.setMessage(R.string.rating_enlarged_alert_text);
        builder.setPositiveButton(R.string.ok_button_text, new RatingConfirmListener(activity));
        builder.setNegativeButton(R.string.cancel_button_text, new RatingCancelListener(activity));
        // Both button listeners get the same activity, so whichever button is pressed acts on this
        // profile screen.
        builder.create().show();
    }
}
