// Stand-in for Play Billing's Purchase, only for its PurchasesResult (what queryPurchases answers; `a` = the purchase
// list, getPurchasesList()). The billing stand-in never makes a Purchase, so the list is always null.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private Purchase() {
    }

    public static final class PurchasesResult {
        public final List<Purchase> a;

        /**
         * Drops result; Play Billing keeps it.
         */
        public PurchasesResult(c.a.a.a.f_2 result, List<Purchase> purchases) {
            this.a = purchases;
        }
    }
}
