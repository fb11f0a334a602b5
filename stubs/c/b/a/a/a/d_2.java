// Stand-in for anjlab in-app-billing's PurchaseData (obfuscated c.b.a.a.a.d): `d` = the purchased product id.
package c.b.a.a.a;

public final class d_2 {
    public String d;
}
