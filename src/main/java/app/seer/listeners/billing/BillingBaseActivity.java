/*
 * Base activity that runs Google Play in-app billing v3 subscription purchases on behalf of
 * subclasses. onCreate builds the helper c_2 with the subclass's license key and calls its e() and
 * i(). purchase() asks the bound service for a buy intent and starts it with request code 32459,
 * and onActivityResult matches that code to parse, verify and cache the returned purchase. Both
 * paths, and dispatchPurchase, pass a purchase to onPurchaseCompleted only when its product id
 * equals one of the six subscription SKUs. onDestroy unbinds the helper's service connection.
 */
package app.seer.listeners.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import c.b.a.a.a.b_2;
import c.b.a.a.a.c_2;
import c.b.a.a.a.d_2;
import c.b.a.a.a.e_2;
import c.b.a.a.a.f_2;

import org.json.JSONObject;

public abstract class BillingBaseActivity extends AppCompatActivity
        implements c_2.c_3 {
    /**
     * Assigned in onCreate and null before that, so purchase() must not be called earlier.
     */
    public c_2 _billingHelper;

    public abstract String getLicenseKey();
    public abstract String getSubscriptionSku1();
    public abstract String getSubscriptionSku2();
    public abstract String getSubscriptionSku3();
    public abstract String getSubscriptionSku4();
    public abstract String getSubscriptionSku5();
    public abstract String getSubscriptionSku6();
    /**
     * Called only for product ids that match one of the six SKU getters; any other product gets no
     * callback.
     */
    public abstract void onPurchaseCompleted(final d_2 details);

    /**
     * When productId matches a SKU, details and details.f must be non-null, because details.f.d is
     * read unchecked. Each branch passes the same object, so the order of the SKU checks only
     * decides whether a match happens at all.
     */
    public void dispatchPurchase(String productId, f_2 details) {
        if (productId != null) {
            if (productId.equals(getSubscriptionSku1())) {
                d_2 purchase = details.f.d;
                onPurchaseCompleted(purchase);
            } else if (productId.equals(getSubscriptionSku5())) {
                d_2 purchase = details.f.d;
                onPurchaseCompleted(purchase);
            } else if (productId.equals(getSubscriptionSku6())) {
                d_2 purchase = details.f.d;
                onPurchaseCompleted(purchase);
            } else if (productId.equals(getSubscriptionSku2())) {
                d_2 purchase = details.f.d;
                onPurchaseCompleted(purchase);
            } else if (productId.equals(getSubscriptionSku4())) {
                d_2 purchase = details.f.d;
                onPurchaseCompleted(purchase);
            } else if (productId.equals(getSubscriptionSku3())) {
                d_2 purchase = details.f.d;
                onPurchaseCompleted(purchase);
            }
        }
    }

    public boolean purchase(final String productId) {
        // If h() is false, no service call is made and false is returned.
        if (!_billingHelper.h()) {
            return false;
        }

        // subscription support is asked once and then kept in the helper
        boolean subscriptionsSupported;
        // Once j is true the service is not asked again. A result other than 0, or a
        // RemoteException, leaves j false, so support is asked again on the next purchase.
        if (_billingHelper.j) {
            subscriptionsSupported = true;
        } else {
            try {
                _billingHelper.j = _billingHelper.d.X4(5, _billingHelper.e, "subs") == 0;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            subscriptionsSupported = _billingHelper.j;
        }
        if (!subscriptionsSupported) {
            return false;
        }

        // The "subs" literal is never empty, so this only re-checks h() and that productId is
        // non-empty.
        if (_billingHelper.h() && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("subs")) {
            try {
                // For productId gold the string is subs:gold. It is handed to l() before the
                // request, and l(null) is called later once a returned purchase has been
                // processed.
                String purchaseToken = "subs:" + productId;
                _billingHelper.l(purchaseToken);

                Bundle bundle = _billingHelper.d.F4(3, _billingHelper.e,
                        productId, "subs", purchaseToken);
                if (bundle != null) {
                    int response = bundle.getInt("RESPONSE_CODE");

                    if (response == 0) {

                        PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                        if (pendingIntent != null) {
                            // 32459 is the request code onActivityResult matches, so the two must
                            // change together. The fill-in intent is empty and no flags are set.
                            startIntentSenderForResult(pendingIntent.getIntentSender(),
                                    32459,
                                    new Intent(), 0, 0, 0);
                        } else {
                            _billingHelper.k(103, null);
                        }
                    } else if (response == 7) {
                        // Response 7 takes the already-stored route. The product is looked up in
                        // cache g and then h, each after calling j(). If neither holds it, i() is
                        // called, and then details are read from g.
                        b_2 cache =
                                _billingHelper.g;

                        cache.j();
                        boolean cachedProduct = cache.b.containsKey(productId);
                        if (!cachedProduct) {
                            cache = _billingHelper.h;
                            cache.j();
                            cachedProduct = cache.b.containsKey(productId);
                        }
                        if(!cachedProduct) {
                            _billingHelper.i();
                        }
                        f_2 details = _billingHelper.g(productId, _billingHelper.g);
                        // A failed f() check reports 104 and returns false; it is the only
                        // response branch that does so.
                        boolean verified = _billingHelper.f(details);
                        if (!verified) {
                            Log.i("iabv3", "Invalid or tampered merchant id!");

                            _billingHelper.k(104, null);
                            return false;
                        }

                        if (_billingHelper.i != null) {
                            // If g had no details, h is tried before dispatch. The cast assumes i
                            // is a BillingBaseActivity; a ClassCastException is caught below and
                            // reported as 110.
                            if(details == null) details = _billingHelper.g(productId, _billingHelper.h);
                            ((BillingBaseActivity) _billingHelper.i).dispatchPurchase(productId, details);
                        }
                    } else {
                        _billingHelper.k(101, null);
                    }
                }
                // Reached for every response code, including those already reported through k().
                return true;
            } catch (Exception e) {
                // Any exception, including a RemoteException from the service or a failed cast, is
                // reported as 110 and makes purchase() return false.
                Log.e("iabv3", "Error in purchase", e);
                _billingHelper.k(110, e);
            }
        }
        return false;
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, Intent paramIntent) {
        boolean result = false;
        // Only this request code is handled here; other codes, and a null intent, fall through to
        // the superclass.
        if (requestCode == 32459) {
            if (paramIntent == null) {
                Log.e("iabv3", "handleActivityResult: data is null!");
            } else {
                // A missing RESPONSE_CODE extra defaults to 0, so it counts as success when
                // resultCode is RESULT_OK.
                int response = paramIntent.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3",
                        String.format("resultCode = %d, responseCode = %d", resultCode, response));
                    if (resultCode == Activity.RESULT_OK && response == 0) {
                        String responseData = paramIntent.getStringExtra("INAPP_PURCHASE_DATA");
                        String signature = paramIntent.getStringExtra("INAPP_DATA_SIGNATURE");
                        try {
                            JSONObject jsonResponse = new JSONObject(responseData);
                            String productId = jsonResponse.getString("productId");

                            boolean verified = false;
                            try {
                                // Any exception thrown during the signature check leaves verified
                                // false, so the purchase is rejected with 102.
                                if (!TextUtils.isEmpty(_billingHelper.f)) {
                                    verified = b.o.v.a_2.h(productId, _billingHelper.f, responseData, signature);
                                } else {
                                    verified = true;
                                }
                            } catch (Exception e) {
                            }

                            if (verified) {
                                String productType = "inapp";
                                String purchaseInfo = _billingHelper.c(_billingHelper.b() +
                                        ".purchase.last.v2_6", null);
                                // && binds tighter than ||, so the type is subs when the stored
                                // value is non-empty and starts with subs, or when the JSON has
                                // autoRenewing; otherwise it stays inapp.
                                if (!TextUtils.isEmpty(purchaseInfo) && purchaseInfo.startsWith("subs") ||
                                        jsonResponse.has("autoRenewing")) {
                                    productType = "subs";
                                }

                                // Subscriptions go into cache h and other products into g, the
                                // same two caches purchase() searches on response 7.
                                b_2 cache = productType.equals("subs") ?
                                        _billingHelper.h : _billingHelper.g;
                                cache.i(productId, responseData, signature);

                                if (_billingHelper.i != null) {
                                    e_2 info = new e_2(responseData, signature);
                                    purchaseInfo = info.d.d;
                                    BillingBaseActivity handler = (BillingBaseActivity) _billingHelper.i;
                                    // Uses the same SKU matching as dispatchPurchase, but calls
                                    // the handler i rather than this activity.
                                    if (productId != null) {
                                        if (productId.equals(handler.getSubscriptionSku1())) {
                                            handler.onPurchaseCompleted(info.d);
                                        } else if (productId.equals(handler.getSubscriptionSku5())) {
                                            handler.onPurchaseCompleted(info.d);
                                        } else if (productId.equals(handler.getSubscriptionSku6())) {
                                            handler.onPurchaseCompleted(info.d);
                                        } else if (productId.equals(handler.getSubscriptionSku2())) {
                                            handler.onPurchaseCompleted(info.d);
                                        } else if (productId.equals(handler.getSubscriptionSku4())) {
                                            handler.onPurchaseCompleted(info.d);
                                        } else if (productId.equals(handler.getSubscriptionSku3())) {
                                            handler.onPurchaseCompleted(info.d);
                                        }
                                    }
                                }
                            } else {
                                Log.e("iabv3", "Public key signature doesn't match!");

                                _billingHelper.k(102, null);
                            }
                        } catch (Exception e) {
                            Log.e("iabv3", "Error in handleActivityResult", e);

                            _billingHelper.k(110, e);
                        }
                        // Runs after every parsed result, whether verified, rejected or failed
                        // with an exception; a canceled or failed flow skips it.
                        _billingHelper.l(null);
                    } else {
                        // Passes the response code unchanged, so it is 0 when only resultCode
                        // signals the failure.
                        _billingHelper.k(response, null);
                    }
                // Marked handled even on error, so the superclass never sees this request code
                // once data is present.
                result = true;
            }
        }
        if(!result)
            super.onActivityResult(requestCode, resultCode, paramIntent);
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity serves as both the context and the c_3 callback. getLicenseKey() is called
        // here, before any subclass code that runs after super.onCreate, so it cannot depend on
        // state set there.
        _billingHelper = new c_2(this, getLicenseKey(), this);
        _billingHelper.e();
        _billingHelper.i();
    }

    @Override public void onDestroy() {
        // Unbinding happens only when h() is true, and d is cleared afterwards even if unbinding
        // threw.
        if (_billingHelper != null && _billingHelper.h()) {
            ServiceConnection connection = _billingHelper.k;
            if (connection != null) {
                try {
                    _billingHelper.a.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                _billingHelper.d = null;
            }
        }
        super.onDestroy();
    }
}
