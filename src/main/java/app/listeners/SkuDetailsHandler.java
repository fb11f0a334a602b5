/*
 * Fills the pay screen's subscription buttons from the SkuDetails list it receives. russianLocale
 * selects one of two pairs of product ids. A match stores the price string in one of sku1 to sku4,
 * then shows the month or year button with a label that includes that price. Ids outside the
 * chosen pair are skipped, and the result argument is never read.
 */
package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import java.util.Iterator;
import java.util.List;

import tat.example.ildar.seer.Pay_Activity;
import tat.example.ildar.seer.R;

public final class SkuDetailsHandler implements com.android.billingclient.api.SkuDetailsResponseListener {
    public final Pay_Activity activity;

    public final void onSkuDetailsResponse(c.a.a.a.f_2 result, List skuDetailsList) {
        Pay_Activity activity = this.activity;
        try {
            Iterator iterator = skuDetailsList.iterator();
            while (iterator.hasNext()) {
                SkuDetails details = (SkuDetails) iterator.next();
                String productId = details.b.optString("productId");
                String price = details.b.optString("price");
                // With russianLocale the month button uses sku2 and the year button uses sku4.
                // Otherwise they use sku1 and sku3, and ids from the other pair are ignored.
                if (activity.russianLocale) {
                    if (productId.equals("subs_1_month_dps_average")) {
                        activity.sku2 = price;
                        // The label is the month text followed by the price in brackets, so a
                        // price of 299 gives the month text plus " (299)".
                        String label = activity.getResources().getString(R.string.pay_button_1month) + " (" + activity.sku2 + ")";
                        activity.monthButton.setVisibility(View.VISIBLE);
                        activity.monthButton.setText(label);
                    } else if (productId.equals("subs_1_year_dps_average_360rub")) {
                        activity.sku4 = price;
                        String label = activity.getResources().getString(R.string.pay_button_1year) + " (" + activity.sku4 + ")";
                        activity.yearButton.setVisibility(View.VISIBLE);
                        activity.yearButton.setText(label);
                    }
                } else {
                    if (productId.equals("subs_1_month_dps_new")) {
                        activity.sku1 = price;
                        String label = activity.getResources().getString(R.string.pay_button_1month) + " (" + activity.sku1 + ")";
                        activity.monthButton.setVisibility(View.VISIBLE);
                        activity.monthButton.setText(label);
                    } else if (productId.equals("subs_1_year_dps")) {
                        activity.sku3 = price;
                        String label = activity.getResources().getString(R.string.pay_button_1year) + " (" + activity.sku3 + ")";
                        activity.yearButton.setVisibility(View.VISIBLE);
                        activity.yearButton.setText(label);
                    }
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    public SkuDetailsHandler(Pay_Activity activity) {
        this.activity = activity;
    }
}
