// Stand-in for Play Billing's internal SKU-details query worker of querySkuDetailsAsync (obfuscated c.a.a.a.r):
// runs on the client's background thread, picks the client's known SkuDetails for the asked SKUs and hands them to
// the listener on the main thread, as the library does.
package c.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class r implements Callable<Void> {
    public final d_2 a;
    public final String b;
    public final List<String> c;
    public final String d;
    public final SkuDetailsResponseListener e;

    public r(d_2 client, String skuType, List<String> skus, String proxyPackageVersion, SkuDetailsResponseListener listener) {
        this.a = client;
        this.b = skuType;
        this.c = skus;
        this.d = proxyPackageVersion;
        this.e = listener;
    }

    @Override
    public Void call() {
        final List<SkuDetails> found = new ArrayList<>();
        final f_2 result;
        if (!a.c()) {
            result = n.k;
        } else {
            for (SkuDetails details : a.skuDetails) {
                if (c.contains(details.b.optString("productId")) && b.equals(details.b.optString("type", b))) {
                    found.add(details);
                }
            }
            result = new f_2(0);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                e.onSkuDetailsResponse(result, found);
            }
        });
        return null;
    }
}
