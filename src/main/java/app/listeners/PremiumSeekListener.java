package app.listeners;

import android.widget.SeekBar;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public class PremiumSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Message_Activity activity;

    public PremiumSeekListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.radius = progress;
        if (seekBar != null) {
            if (!activity.hasSubscription) {
                if (progress != 2) {
                    seekBar.setProgress(2);
                    Message_Activity activity = this.activity;
                    if (!activity.isDirty) {
                        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity);
                        builder.e(R.string.title_premium_text);
                        builder.b(R.string.blocked_all_diapasone_new);
                        builder.d(R.string.button_activate_premium, new PremiumPayClickListener(activity));
                        builder.c(R.string.button_show_rewarded_ads, new MessageClearDialogListener(activity));
                        builder.a.n = new MessageCancelListener(activity);
                        builder.a().show();
                        this.activity.isDirty = true;
                    }
                }
            } else {
                Message_Activity activity = this.activity;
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
