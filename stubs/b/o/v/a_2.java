// Stand-in for anjlab in-app-billing's Security.verifyPurchase (R8 moved the static into b.o.v.a): h(productId,
// base64PublicKey, signedData, signature). No key is made for this app and no store signs anything here, so no
// purchase verifies.
package b.o.v;

public final class a_2 {
    public static boolean h(String productId, String base64PublicKey, String signedData, String signature) {
        return false;
    }
}
