// Stand-in for anjlab in-app-billing's PurchaseInfo (obfuscated c.b.a.a.a.e): the signed purchase JSON and its
// signature; `d` = the parsed PurchaseData.
package c.b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {
    public final d_2 d;

    public e_2(String responseData, String signature) {
        this.d = new d_2();
        try {
            d.d = new JSONObject(responseData).optString("productId");
        } catch (JSONException e) {
            d.d = null;
        }
    }
}
