// Stand-in for Play Billing's internal timeout Runnable of querySkuDetailsAsync (obfuscated c.a.a.a.t):
// when the SKU query does not finish in time, the listener gets SERVICE_TIMEOUT and no details.
package c.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

public final class t implements Runnable {
    public final SkuDetailsResponseListener a;

    public t(SkuDetailsResponseListener listener) {
        this.a = listener;
    }

    @Override
    public void run() {
        a.onSkuDetailsResponse(n.m, null);
    }
}
