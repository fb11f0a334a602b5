// Stand-in for Play Billing's BillingResult (com.android.billingclient.api.BillingResult, obfuscated c.a.a.a.f):
// `a` = getResponseCode() (0 OK, 3 BILLING_UNAVAILABLE, -1 SERVICE_DISCONNECTED, ...).
package c.a.a.a;

public final class f_2 {
    public final int a;

    public f_2(int responseCode) {
        this.a = responseCode;
    }
}
