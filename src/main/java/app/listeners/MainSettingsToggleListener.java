/*
 * Toggles the settings menu and the mode button together, after logging the press and playing the
 * click sound. settingsMenuShown stays in step with their visibility.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainSettingsToggleListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.analytics.logEvent("press_settings_button", activity.analyticsParams);
        if (!activity.settingsMenuShown) {
            activity.settingsMenuShown = true;
            activity.settingsMenu.setVisibility(View.VISIBLE);
            activity.modeButton.setVisibility(View.VISIBLE);
        } else {
            activity.settingsMenuShown = false;
            // Only the hiding path resets animationDuration to 0; showing leaves its current
            // value.
            activity.animationDuration = 0;
            activity.settingsMenu.setVisibility(View.GONE);
            activity.modeButton.setVisibility(View.GONE);
        }
        // Runs on both the show and the hide path.
        activity.showPendingToast();
    }

    public MainSettingsToggleListener(Main_Activity activity) {
        this.activity = activity;
    }
}
