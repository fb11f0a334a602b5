package app.listeners;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.concurrent.Future;

import tat.example.ildar.seer.Pay_Activity;
import tat.example.ildar.seer.R;

/**
 * Reacts to the billing setup result for Pay_Activity. On response 0 it shows the subscribed
 * state: it hides the offer views, writes a status text and returns payStat 1 as the activity
 * result. It then requests details for four subscription SKUs through a SkuDetailsHandler. Each
 * block has its own NullPointerException catch, so a failure in the first does not stop the
 * second.
 */
public class PayBillingListener implements c.a.a.a.e_2 {
    public final Pay_Activity activity;

    public PayBillingListener(Pay_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.a.f_2 result) {
        // Response code 0: the billing setup succeeded
        if (result.a == 0) {
            try {
                // 8 is View.GONE, so the offer text and button take no layout space.
                activity.offerView.setVisibility(8);
                activity.offerButton.setVisibility(8);
                String date = String.valueOf(DateFormat.format("yyyy-MM-dd kk:mm:ss", -1L));
                // The status text joins the subscribed label, a formatted timestamp, the variant
                // label and the title of subs_1_year_dps_average, each followed by a space and a
                // line break.
                String text = activity.getResources().getString(R.string.pay_yes_subscribe) + " \n" + date + " \n"
                        + activity.getResources().getString(R.string.pay_yes_variant) + " \n"
                        + activity.getSkuTitle("subs_1_year_dps_average") + " \n";
                // -1 is Activity.RESULT_OK. The caller receives payStat 1 in resultIntent when
                // this screen finishes.
                activity.resultIntent.putExtra("payStat", 1);
                activity.setResult(-1, activity.resultIntent);
                activity.statusText.setText(text);
            } catch (NullPointerException ignored) {}
            try {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add("subs_1_month_dps_new");
                skuList.add("subs_1_year_dps");
                skuList.add("subs_1_month_dps_average");
                skuList.add("subs_1_year_dps_average_360rub");
                // A separate copy of the four ids is what goes into the request.
                ArrayList<String> skus = new ArrayList<>(skuList);
                SkuDetailsHandler listener = new SkuDetailsHandler(activity);
                c.a.a.a.d_2 client = (c.a.a.a.d_2) activity.billingClient;
                // When client.c() is false, no request is made and the handler gets c.a.a.a.n.k
                // with null details.
                if (!client.c()) {
                    listener.onSkuDetailsResponse(c.a.a.a.n.k, null);
                } else if (TextUtils.isEmpty("subs")) {
                    c.c.b.a.h.i.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    listener.onSkuDetailsResponse(c.a.a.a.n.g, null);
                } else if ((Future) client.f(new c.a.a.a.r(client, "subs", skus, null, listener), 30000L,
                        new c.a.a.a.t(listener)) == null) {
                    // When client.f returns null, the handler is called directly with client.h()
                    // and null details.
                    listener.onSkuDetailsResponse(client.h(), null);
                }
            } catch (NullPointerException ignored) {}
        }
    }

    /**
     * Required by the interface; it does nothing.
     */
    @Override
    public void b() {
    }
}
