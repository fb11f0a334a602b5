/*
 * Handles radius slider changes on the message activity. Without a subscription, any position
 * other than 2 is forced back to 2 and a premium prompt opens, at most once until isDirty is
 * cleared. With a subscription, each new value goes into lastRadius and triggers reloadMessages.
 */
package app.listeners;

import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public class PremiumSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Message_Activity activity;

    public PremiumSeekListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // radius is written before any check, so a blocked value is stored briefly until
        // setProgress(2) calls back here with 2.
        activity.radius = progress;
        if (seekBar != null) {
            if (!activity.hasSubscription) {
                if (progress != 2) {
                    // This programmatic change calls onProgressChanged again with 2, which passes
                    // the check and sets radius back to 2.
                    seekBar.setProgress(2);
                    Message_Activity activity = this.activity;
                    if (!activity.isDirty) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.title_premium_text);
                        builder.setMessage(R.string.blocked_all_diapasone_new);
                        builder.setPositiveButton(R.string.button_activate_premium, new PremiumPayClickListener(activity));
                        builder.setNegativeButton(R.string.button_show_rewarded_ads, new MessageRadiusDeclineListener(activity));
                        builder.setOnCancelListener(new MessageRadiusCancelListener(activity));
                        builder.create().show();
                        this.activity.isDirty = true;
                    }
                }
            } else {
                Message_Activity activity = this.activity;
                // Equal values are skipped, so repeated callbacks for one position reload only
                // once.
                if (activity.lastRadius != progress) {
                    activity.lastRadius = progress;
                    activity.reloadMessages();
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
