/*
 * Exercises Pay_Activity when opened from the menu or the chat, and with its billing client fed
 * test data. Purchase buttons without a connected client only set a status. A purchase result
 * whose signature does not verify is logged and ignored. connectForTest with a price list drives
 * the prices and the active state shown. The chat test hands Pay_Activity's result back to
 * Message_Activity to check the chat stays locked.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;


import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

public class PayActivityTest extends SeerTest {

    // as MessagePayListener / PremiumPayClickListener start it (request code 1)
    private Pay_Activity open() {
        return launch(Pay_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Pay_Activity.class));
    }

    /**
     * Opened from the menu, the screen shows the offer and month button with an empty status.
     * Closing finishes with RESULT_CANCELED and no result intent, so callers get no payStat.
     */
    @Test
    public void opensFromMenuWithOfferAndCloseReturnsWithoutPayStat() {
        Menu_Activity menu = launch(Menu_Activity.class, new Intent());
        click(menu, R.id.menuPremium);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Pay_Activity.class.getName(), started.getComponent().getClassName());
        Pay_Activity activity = launch(Pay_Activity.class, started);
        assertEquals(View.VISIBLE, activity.offerView.getVisibility());
        assertEquals(View.VISIBLE, activity.monthButton.getVisibility());
        assertEquals("", activity.statusText.getText().toString());
        click(activity, R.id.buttonClose);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void monthAndYearFromTheChatBuyNothingAndTheChatStaysLocked() {
        Message_Activity chat = launch(Message_Activity.class,
                new Intent().putExtra("server", 1).putExtra("lat", "55.79").putExtra("lon", "49.12"));
        waitUntil(() -> !chat.isLoading);
        chat.tabLayout.getTabAt(1).select();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        // The chat starts payment for result with request code 1, the code its onActivityResult is
        // later called with.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        Pay_Activity activity = launch(Pay_Activity.class, started.intent);
        // With no connectForTest call, the month button only shows pay_not_available. After year
        // and close, the returned result leaves the chat without subscription or VIP.
        click(activity, R.id.buttonMonth);
        assertEquals(activity.getString(R.string.pay_not_available), activity.statusText.getText().toString());
        click(activity, R.id.buttonYear);
        click(activity, R.id.buttonClose);
        chat.onActivityResult(started.requestCode, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertFalse(chat.hasSubscription || chat.hasVip);
    }

    @Test
    public void purchaseResultWithAForgedSignatureIsRefused() {
        Pay_Activity activity = open();
        // The signature string here does not verify. The billing layer logs "billing error 102"
        // under its tag, and the activity neither shows a status nor sets a result.
        activity.onActivityResult(32459, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"subs_1_month_dps_new\",\"autoRenewing\":true}")
                .putExtra("INAPP_DATA_SIGNATURE", "forged"));
        assertTrue(ShadowLog.getLogsForTag("iabv3").stream().anyMatch(log -> log.msg.equals("billing error 102")));
        assertEquals("", activity.statusText.getText().toString());
        assertNull(shadowOf(activity).getResultIntent());
    }

    /**
     * Builds SkuDetails from JSON for four subscription ids, two with dollar and two with ruble
     * prices. It connects the client with them and waits until the year button text gains a
     * bracketed price.
     */
    private static Pay_Activity connectWithPrices(Pay_Activity activity) throws Exception {
        List<SkuDetails> prices = new ArrayList<>();
        String[][] skus = {{"subs_1_month_dps_new", "$1.99"}, {"subs_1_year_dps", "$9.99"},
                {"subs_1_month_dps_average", "99 RUB"}, {"subs_1_year_dps_average_360rub", "360 RUB"}};
        for (String[] sku : skus) {
            prices.add(new SkuDetails("{\"productId\":\"" + sku[0] + "\",\"type\":\"subs\",\"price\":\"" + sku[1] + "\"}"));
        }
        activity.billingClient.connectForTest(prices);
        waitUntil(() -> activity.yearButton.getText().toString().contains("("));
        return activity;
    }

    @Test
    public void connectedClientShowsPricesOfTheLocaleSkus() throws Exception {
        // In the default locale the month and year buttons take the dollar skus. Once connected,
        // the offer hides, the status reads active and the result intent carries payStat 1.
        Pay_Activity activity = connectWithPrices(open());
        assertEquals("1 month ($1.99)", activity.monthButton.getText().toString());
        assertEquals("1 year ($9.99)", activity.yearButton.getText().toString());
        assertEquals(View.GONE, activity.offerView.getVisibility());
        assertTrue(activity.statusText.getText().toString().startsWith("Subscription active"));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("payStat", 0));
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void russianLocaleGetsRublePrices() throws Exception {
        Pay_Activity activity = connectWithPrices(open());
        assertTrue(activity.russianLocale);
        assertEquals("1 month (99 RUB)", activity.monthButton.getText().toString());
        assertEquals("1 year (360 RUB)", activity.yearButton.getText().toString());
    }
}
