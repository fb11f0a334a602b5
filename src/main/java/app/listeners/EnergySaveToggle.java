/*
 * Cycles the map through three modes on each tap, in the order 1 to 2 to 3 and back to 1. Mode 2
 * applies the day style, mode 3 the satellite type and mode 1 the night style. The new mode is
 * saved under energysaveint, which MainLocationSetup reads back.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class EnergySaveToggle implements View.OnClickListener {

    public final Main_Activity activity;

    public EnergySaveToggle(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playClickSound();
        // The analytics event is logged before the switch, so every tap is counted even when the
        // mode does not change.
        activity.analytics.logEvent("press_energy_button", activity.analyticsParams);

        // A NullPointerException, for example from a null googleMap, is swallowed. The mode may
        // then change in memory without the map change or the saved value, and the pending toast
        // still shows.
        try {
            // A mode outside 1–3 matches no case and changes nothing.
            switch (activity.energySaveMode) {
                case 1: {
                    activity.energySaveMode = 2;
                    activity.googleMap.f(1);
                    activity.applyDayMapStyle();
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putInt("energysaveint", 2);
                    editor.apply();
                    break;
                }
                case 3: {
                    activity.energySaveMode = 1;
                    activity.googleMap.f(1);
                    activity.applyNightMapStyle();
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putInt("energysaveint", 1);
                    editor.apply();
                    break;
                }
                case 2: {
                    activity.energySaveMode = 3;
                    activity.applySatelliteMapType();
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putInt("energysaveint", 3);
                    editor.apply();
                    break;
                }
            }
        } catch (NullPointerException ignored) {
        }

        activity.showPendingToast();
    }
}
