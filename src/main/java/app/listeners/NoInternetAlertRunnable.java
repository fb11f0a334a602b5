package app.listeners;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class NoInternetAlertRunnable implements Runnable {

    public final Main_Activity mainActivity;


    public NoInternetAlertRunnable(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        Main_Activity activity = mainActivity;
        if (!activity.isFinishing()) {
            activity.playSound();
            activity.isPlaying = true;

            activity.analytics.logEvent("show_network_alert", activity.analyticsParams);

            b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity);

            builder.e(R.string.standart_alert_title);
            String message = activity.getResources().getString(R.string.not_internet_alert);

            builder.a.f = message;

            builder.d(R.string.ok_button_text, new NoInternetOkListener(activity));
            builder.c(R.string.cancel_button_text, new MainDialogCancelClickListener(activity));

            builder.a().show();
        }
    }
}
