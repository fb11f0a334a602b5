package app.listeners;

import android.view.View;

import tat.example.ildar.seer.My_Profile_Activity;
import tat.example.ildar.seer.R;

public final class RatingPromptClickListener implements View.OnClickListener {
    public final My_Profile_Activity activity;

    public RatingPromptClickListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        My_Profile_Activity profileActivity = activity;
        profileActivity.playClickSound();
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(profileActivity);
        builder.e(R.string.rating_enlarged_button);
        builder.b(R.string.rating_enlarged_alert_text);
        builder.d(R.string.ok_button_text, new RatingConfirmListener(profileActivity));
        builder.c(R.string.cancel_button_text, new RatingCancelListener(profileActivity));
        builder.a().show();
    }
}
