package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainSecondClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.isInBackground = true;
        activity.playClickSound();
        activity.openLink(activity.markerTextLink);
    }

    public MainSecondClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
