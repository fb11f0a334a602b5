/*
 * Handles a tap on the user-count control. It stores the user-count text as the activity's pending
 * toast, plays the click sound, logs an analytics event and then shows the toast.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class UserCountClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public UserCountClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override public void onClick(final View v) {
        activity.pendingToast = activity.getResources().getString(R.string.user_count_text);

        activity.playClickSound();

        // The event is logged with the activity's shared analyticsParams bundle rather than with
        // per-click parameters.
        activity.analytics.logEvent("press_userCount_button", activity.analyticsParams);

        activity.showPendingToast();
    }
}
