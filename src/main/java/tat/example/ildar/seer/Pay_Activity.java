/*
 * Subscription screen built on BillingBaseActivity. It supplies the license key and SKU strings,
 * and turns a button press into a purchase of the month or year SKU for the current locale. The
 * two PayPurchaseClickListener objects differ only in the year flag they carry.
 * onPurchaseCompleted hides the offer, prints the chosen plan and sets an OK result with payStat
 * 1. A SoundPool for the click lives from onCreate to onDestroy.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import app.listeners.PayBillingListener;
import app.listeners.PayCloseClickListener;
import app.listeners.PayPurchaseClickListener;
import app.listeners.PaySoundLoadListener;
import app.seer.listeners.billing.BillingBaseActivity;

/**
 * Экран премиум-подписки: предложение, кнопки "1 месяц" / "1 год", статус подписки, кнопка закрытия.
 * Цены берутся у Play Billing (PayBillingListener, SkuDetailsHandler), покупка идёт через BillingBaseActivity.purchase.
 */
public class Pay_Activity extends BillingBaseActivity {

    public c.a.a.a.d_2 billingClient;
    public View offerView;
    public View offerButton;
    public TextView statusText;
    public Button monthButton;
    public Button yearButton;
    public Button closeButton;
    /**
     * Returned with RESULT_OK only after a completed purchase. If none completes, no result is set
     * and the caller gets the default canceled code.
     */
    public Intent resultIntent = new Intent();

    // цены: sku1/sku3 — обычные месяц/год, sku2/sku4 — для русской локали
    public boolean russianLocale;
    public String sku1, sku2, sku3, sku4;

    //спецэффекты
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundEnabled;

    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    // Название тарифа по его SKU
    public String getSkuTitle(String sku) {
        // Only the subs_1_year prefix picks the yearly title, as with
        // subs_1_year_dps_average_360rub. Every other value, null included, gets the monthly
        // title.
        if (sku != null && sku.startsWith("subs_1_year")) {
            return getResources().getString(R.string.pay_button_1year);
        }
        return getResources().getString(R.string.pay_button_1month);
    }

    @Override public String getLicenseKey() { return getResources().getString(R.string.license_key); }
    @Override public String getSubscriptionSku1() { return "subs_1_month_dps_new"; }
    @Override public String getSubscriptionSku2() { return "subs_1_year_dps"; }
    @Override public String getSubscriptionSku3() { return "subs_1_month_dps_average"; }
    @Override public String getSubscriptionSku4() { return "subs_1_year_dps_average_360rub"; }
    @Override public String getSubscriptionSku5() { return "subs_1_year_dps_average"; }
    @Override public String getSubscriptionSku6() { return null; } // шестого SKU код не называет

    // Покупка месяца или года для SKU текущей локали
    public void buy(boolean year) {
        // Four outcomes: ru_RU month gives subs_1_month_dps_average and ru_RU year gives
        // subs_1_year_dps_average_360rub; otherwise month gives subs_1_month_dps_new and year
        // gives subs_1_year_dps.
        String sku = year ? (russianLocale ? getSubscriptionSku4() : getSubscriptionSku2())
                : (russianLocale ? getSubscriptionSku3() : getSubscriptionSku1());
        // When purchase reports false, the offer and buttons stay and only the status line says
        // the plan is not available.
        if (!purchase(sku)) {
            statusText.setText(R.string.pay_not_available);
        }
    }

    @Override
    public void onPurchaseCompleted(c.b.a.a.a.d_2 details) {
        offerView.setVisibility(View.GONE);
        offerButton.setVisibility(View.GONE);
        // Three lines: the confirmation, the plan label and a plan title chosen by getSkuTitle.
        statusText.setText(getResources().getString(R.string.pay_yes_subscribe) + " \n"
                + getResources().getString(R.string.pay_yes_variant) + " \n" + getSkuTitle(details.d) + " \n");
        resultIntent.putExtra("payStat", 1);
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // This is an exact match on the default locale, so ru alone or ru_UA count as not Russian
        // and get the standard SKUs.
        russianLocale = Locale.getDefault().toString().equals("ru_RU");

        offerView = findViewById(R.id.offerText);
        offerButton = findViewById(R.id.offerButtons);
        statusText = findViewById(R.id.statusText);
        monthButton = findViewById(R.id.buttonMonth);
        yearButton = findViewById(R.id.buttonYear);
        closeButton = findViewById(R.id.buttonClose);

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new PaySoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        monthButton.setOnClickListener(new PayPurchaseClickListener(this, false));
        yearButton.setOnClickListener(new PayPurchaseClickListener(this, true));
        closeButton.setOnClickListener(new PayCloseClickListener(this));

        // покупки идут через BillingBaseActivity, этот клиент только узнаёт подписку и цены
        billingClient = new c.a.a.a.d_2(true, this, null);
        billingClient.e(new PayBillingListener(this));
    }
}
