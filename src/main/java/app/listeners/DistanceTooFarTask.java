/*
 * Runnable that shows the map_point_too_far toast on the Main_Activity it was given; it holds no
 * other state.
 */
package app.listeners;

import app.util.AppUtils;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/** Точка долгого нажатия дальше 15 км от водителя. */
public final class DistanceTooFarTask implements Runnable {
    public final Main_Activity activity;

    public DistanceTooFarTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.showToast(activity, R.string.map_point_too_far);
    }
}
