package app.listeners;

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
                float f = activity.getResources().getDisplayMetrics().density;
                int i = (int) ((10.0f * f) + 0.5f);
                int i2 = (int) ((0.0f * f) + 0.5f);
                LinearLayout linearLayout = activity.findViewById(R.id.adsmain);
                linearLayout.setGravity(1);
                ((RelativeLayout.LayoutParams) linearLayout.getLayoutParams()).setMargins(i2, i, i2, i);
                activity.getDeviceIdHash().equals("BB49147A374B377E81C6CC063EA705AD");
                if (!activity.isFinishing()) {
                }
            }
        } catch (NullPointerException unused) {
        }
    }
}
