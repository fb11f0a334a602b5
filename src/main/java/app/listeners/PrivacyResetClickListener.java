/*
 * On click, shows a confirmation dialog with the reset-privacy text. Its positive button uses
 * NoOpDialogClickListener, and its negative button plays the click sound and cancels it through
 * PrivacyCancelClickListener.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Privacy_Activity;
import tat.example.ildar.seer.R;

public final class PrivacyResetClickListener implements View.OnClickListener {
    public final Privacy_Activity activity;

    public PrivacyResetClickListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.standart_alert_title);
        builder.setMessage(activity.getResources().getString(R.string.reset_privacy_text));
        builder.setPositiveButton(R.string.ok_button_text, new NoOpDialogClickListener(activity));
        builder.setNegativeButton(R.string.cancel_button_text, new PrivacyCancelClickListener(activity));
        // A new dialog is built and shown on every click.
        builder.create().show();
    }
}
