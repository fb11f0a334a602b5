// Stand-in for Play Billing's SkuDetailsResponseListener (the answer of querySkuDetailsAsync);
// app.listeners.SkuDetailsHandler implements it.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(c.a.a.a.f_2 result, List skuDetailsList);
}
