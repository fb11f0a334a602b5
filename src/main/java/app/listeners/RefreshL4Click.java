package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class RefreshL4Click implements View.OnClickListener {

    public final Main_Activity mainActivity;


    public RefreshL4Click(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        Main_Activity activity = mainActivity;

        activity.forceRefresh = true;
        activity.playClickSound();
        activity.openProfileScreen(activity.infoTextL4);
    }
}
