/*
 * Plays the click sound and passes routeInfoText to openLinkWithMode with mode "1".
 * MainRouteClickListener uses markerTextLink with mode "2" instead.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainSecondRouteClickListener implements View.OnClickListener {

    public final Main_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.openLinkWithMode(activity.routeInfoText, "1");
    }

    public MainSecondRouteClickListener(Main_Activity activity) {
        this.activity = activity;
    }
}
