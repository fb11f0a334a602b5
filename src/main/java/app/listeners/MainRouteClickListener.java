/*
 * Plays the click sound and passes markerTextLink to openLinkWithMode with mode "2".
 * MainSecondRouteClickListener does the same with routeInfoText and mode "1".
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainRouteClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.openLinkWithMode(activity.markerTextLink, "2");
    }

    public MainRouteClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
