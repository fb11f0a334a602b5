/*
 * Toggles the main screen between compact and full controls, logs the press, and saves the new
 * state under the hidebutton preference.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;

public final class HideButtonToggleListener implements View.OnClickListener {
    public final Main_Activity activity;

    public HideButtonToggleListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.analytics.logEvent("press_hidden_button", activity.analyticsParams);
        // When isCompact is false the controls are showing, so they are hidden and hidebutton
        // becomes true; otherwise they are restored and it becomes false.
        if (!activity.isCompact) {
            activity.hideControls();
            AppUtils.putBoolean(activity.prefs, "hidebutton", true);
        } else {
            activity.showControls();
            AppUtils.putBoolean(activity.prefs, "hidebutton", false);
        }
        activity.showPendingToast();
    }
}
