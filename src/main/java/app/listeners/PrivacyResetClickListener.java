package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Privacy_Activity;
import tat.example.ildar.seer.R;

public final class PrivacyResetClickListener implements View.OnClickListener {
    public final Privacy_Activity activity;

    public PrivacyResetClickListener(Privacy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(this.activity);
        builder.e(R.string.standart_alert_title);
        String message = this.activity.getResources().getString(R.string.reset_privacy_text);
        builder.a.f = message;
        builder.d(R.string.ok_button_text, new NoOpDialogClickListener(activity));
        builder.c(R.string.cancel_button_text, new PrivacyCancelClickListener(activity));
        builder.a().show();
    }
}
