/*
 * Runnable that attaches a new MarkerImageClickListener to activity.markerImageView; that view
 * must already exist when run is called.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public final class MarkerImageSetup implements Runnable {
    public final Main_Activity activity;

    public MarkerImageSetup(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.markerImageView.setOnClickListener(new MarkerImageClickListener(activity));
    }
}
