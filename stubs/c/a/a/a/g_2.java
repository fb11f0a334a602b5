// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated c.a.a.a.g): e(result, purchases) = onPurchasesUpdated.
// The stand-in client never calls it: no purchase is ever made here.
package c.a.a.a;

import java.util.List;

public interface g_2 {
    void e(f_2 result, List list);
}
