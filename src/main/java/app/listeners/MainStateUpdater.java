/*
 * On any state update, whatever string is passed, clears ttsPending and sets ttsReady on
 * Main_Activity.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;

public class MainStateUpdater {

    public final Main_Activity activity;

    public void onStateUpdate(String str) {
        activity.ttsPending = false;
        activity.ttsReady = true;
    }

    public MainStateUpdater(Main_Activity activity) {
        this.activity = activity;
    }
}
