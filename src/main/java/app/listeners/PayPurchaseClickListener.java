/*
 * Purchase button handler: plays the click sound, then calls buy on the pay screen, with year
 * telling which of its two options this button starts.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Pay_Activity;

public final class PayPurchaseClickListener implements View.OnClickListener {
    public final Pay_Activity activity;
    public final boolean year;

    public PayPurchaseClickListener(Pay_Activity activity, boolean year) {
        this.activity = activity;
        this.year = year;
    }

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.buy(year);
    }
}
