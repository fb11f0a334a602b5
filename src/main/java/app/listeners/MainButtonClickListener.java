package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainButtonClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    @Override
    public final void onClick(View v) {
        activity.playClickSound();
        activity.showActionConfirm(activity.markerTarget, "9");
    }

    public MainButtonClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
