package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Pay_Activity;

/**
 * Close button of the pay screen. It plays the click sound, then finishes Pay_Activity, which
 * returns whatever result was set on it earlier.
 */
public final class PayCloseClickListener implements View.OnClickListener {
    public final Pay_Activity activity;

    public PayCloseClickListener(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.finish();
    }
}
