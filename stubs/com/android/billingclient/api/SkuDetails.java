// Stand-in for Play Billing's SkuDetails: the product's JSON as Google Play sends it; `b` = the parsed JSON
// (productId, type, price, ...), read with optString as the library's getters do.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }
}
