/*
 * Lays out the ads container on the main screen. It centres the container's children horizontally
 * and gives it equal top and bottom margins of 10 dp. No work is done once the activity is
 * finishing.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainAdsLayoutTask implements Runnable {
    public final Main_Activity activity;

    public MainAdsLayoutTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (!activity.isFinishing()) {
                float density = activity.getResources().getDisplayMetrics().density;
                // Converts 10 dp to pixels, rounding to the nearest value. At density 2.0 this is
                // (int)(20 + 0.5) = 20 px; at 1.5 it is (int)(15 + 0.5) = 15 px.
                int margin = (int) ((10.0f * density) + 0.5f);
                LinearLayout adsLayout = activity.findViewById(R.id.adsmain);
                adsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                ((RelativeLayout.LayoutParams) adsLayout.getLayoutParams()).setMargins(0, margin, 0, margin);
                activity.getDeviceIdHash().equals("BB49147A374B377E81C6CC063EA705AD");
                if (!activity.isFinishing()) {
                }
            }
        } catch (NullPointerException unused) {
        }
    }
}
