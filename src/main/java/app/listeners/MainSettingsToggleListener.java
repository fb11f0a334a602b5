package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainSettingsToggleListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.playClickSound();
        activity.analytics.logEvent("press_settings_button", activity.analyticsParams);
        if (!activity.hasAlerted) {
            activity.hasAlerted = true;
            activity.settingsMenu.setVisibility(View.VISIBLE);
            activity.actionButton2.setVisibility(View.VISIBLE);
        } else {
            activity.hasAlerted = false;
            activity.animationDuration = 0;
            activity.settingsMenu.setVisibility(View.GONE);
            activity.actionButton2.setVisibility(View.GONE);
        }
        activity.refreshSheet();
    }

    public MainSettingsToggleListener(Main_Activity activity) {
        this.activity = activity;
    }
}
