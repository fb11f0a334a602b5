// Stand-in for anjlab in-app-billing's BillingCache (obfuscated c.b.a.a.a.b): purchases by product id, `b` = the map,
// i(id, data, signature) = put, j() = reloadDataIfNeeded. Kept in memory only (no file or setting can fill it).
package c.b.a.a.a;

import java.util.HashMap;

public final class b_2 {
    public final HashMap<String, e_2> b = new HashMap<>();

    public void i(String productId, String purchaseData, String signature) {
        b.put(productId, new e_2(purchaseData, signature));
    }

    public void j() {
    }
}
