// Stand-in for Play Billing's BillingClientImpl (obfuscated c.a.a.a.d), with the members the app calls:
// new d_2(enablePendingPurchases, context, purchasesListener), e(listener) = startConnection, c() = isReady,
// d(type) = queryPurchases, f(callable, timeout, onTimeout) = executeAsync, h() = result for a failed async start.
// There is no Play Store here: startConnection reports BILLING_UNAVAILABLE (3), queryPurchases never lists a purchase
// and no purchase flow exists. Only a test's own call to connectForTest(...) makes the connection answer OK, and then
// only SKU details (prices) are served; nothing in the program calls it.
package c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 {
    private e_2 stateListener;
    private boolean connected;
    List<SkuDetails> skuDetails = new ArrayList<>();
    private ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public d_2(boolean enablePendingPurchases, Context context, g_2 purchasesListener) {
    }

    /** startConnection: the result reaches the listener on the main thread, as the library posts it. */
    public void e(final e_2 listener) {
        stateListener = listener;
        final f_2 result = connected ? new f_2(0) : new f_2(3);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
    }

    /** Test hook only: the connection comes up with these SKU details and the registered listener is told so. */
    public void connectForTest(List<SkuDetails> details) {
        connected = true;
        skuDetails = new ArrayList<>(details);
        if (stateListener != null) {
            e(stateListener);
        }
    }

    /** isReady */
    public boolean c() {
        return connected;
    }

    /** queryPurchases(type): no purchase is ever listed. */
    public Purchase.PurchasesResult d(String type) {
        return new Purchase.PurchasesResult(connected ? new f_2(0) : n.k, null);
    }

    /** executeAsync: runs the worker in the background; onTimeout runs when it has not finished in time. */
    public Future<?> f(Callable<?> callable, long timeoutMillis, final Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "billing-stand-in");
                thread.setDaemon(true);
                return thread;
            });
        }
        final Future<?> future = executor.submit(callable);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    /** getBillingResultForNullFutureResult */
    public f_2 h() {
        return connected ? new f_2(6) : n.k;
    }
}
