/*
 * Question button handler: logs the press, hides the button and sets hintSuppressed. It then shows
 * a non-cancelable dialog whose OK goes to MainPayDialogClickListener and whose Cancel goes to
 * MainCancelClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class QuestionDialogListener implements View.OnClickListener {
    public final Main_Activity activity;

    public QuestionDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.analytics.logEvent("press_question_button", activity.analyticsParams);
        try {
            if (!activity.isFinishing()) {
                // The button is hidden and the flag set before the dialog is built, so both stay
                // changed even if showing fails.
                activity.questionButton.setVisibility(View.GONE);
                activity.hintSuppressed = true;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.activity);
                builder.setTitle(R.string.question_title);
                String text = activity.getResources().getString(R.string.question_message);
                builder.setMessage(text);
                builder.setPositiveButton(R.string.ok_button_text, new MainPayDialogClickListener(this.activity));
                builder.setNegativeButton(R.string.cancel_button_text, new MainCancelClickListener(this.activity));
                // isFinishing is checked again just before show(); a BadTokenException from a
                // window that is already gone is caught and ignored.
                if (!activity.isFinishing()) {
                    Dialog dialog = builder.create();
                    // The dialog is not cancelable, so back or outside taps cannot close it and
                    // the user must pick a button.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
    }
}
