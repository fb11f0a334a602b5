// Stand-in for anjlab in-app-billing's TransactionDetails (obfuscated c.b.a.a.a.f): `f` = its PurchaseInfo.
package c.b.a.a.a;

public final class f_2 {
    public final e_2 f;

    public f_2(e_2 info) {
        this.f = info;
    }
}
