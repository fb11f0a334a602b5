// Stand-in for anjlab in-app-billing's BillingProcessor (obfuscated c.b.a.a.a.c) with the members
// BillingBaseActivity uses (the library's private state, which that class reaches into):
// a = context, d = billing service, e = package name, f = licence key, g / h = product / subscription caches,
// i = event handler, j = subscription-update support, k = service connection; e() = bindPlayServices,
// h() = isInitialized, i() = loadOwnedPurchasesFromGoogle, k(code, error) = reportBillingError,
// l(payload) = savePurchasePayload, g(id, cache) = getPurchaseTransactionDetails, f(details) = checkMerchant,
// c(key, def) = loadString, b() = getPreferencesBaseKey.
// There is no Play Store here: the bound service reports subscriptions unsupported (BILLING_UNAVAILABLE) and gives
// no buy intent, nothing owned is ever loaded, and so no purchase is ever reported.
package c.b.a.a.a;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

public class c_2 {
    /** IBillingHandler: what the library reports to; the app's handler is the BillingBaseActivity itself. */
    public interface c_3 {
    }

    public Context a;
    public IInAppBillingService d;
    public String e;
    public String f;
    public b_2 g = new b_2();
    public b_2 h = new b_2();
    public c_3 i;
    public boolean j;
    public ServiceConnection k;

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.e = context.getPackageName();
        this.f = licenseKey;
        this.i = handler;
    }

    /** bindPlayServices: the only service there is answers "billing unavailable" (3). */
    public void e() {
        d = new IInAppBillingService() {
            @Override
            public int X4(int apiVersion, String packageName, String type) {
                return 3;
            }

            @Override
            public Bundle F4(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                Bundle bundle = new Bundle();
                bundle.putInt("RESPONSE_CODE", 3);
                return bundle;
            }
        };
    }

    public boolean h() {
        return d != null;
    }

    /** loadOwnedPurchasesFromGoogle: nothing is owned. */
    public boolean i() {
        return false;
    }

    public void k(int errorCode, Throwable error) {
        Log.e("iabv3", "billing error " + errorCode, error);
    }

    public void l(String payload) {
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString(b() + ".purchase.last.v2_6", payload).apply();
    }

    public String c(String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(a).getString(key, defValue);
    }

    public String b() {
        return a.getPackageName() + "_preferences";
    }

    public f_2 g(String productId, b_2 cache) {
        e_2 info = cache.b.get(productId);
        return info != null ? new f_2(info) : null;
    }

    /** checkMerchant: no merchant id is set, so only the presence of the details counts. */
    public boolean f(f_2 details) {
        return details != null;
    }
}
