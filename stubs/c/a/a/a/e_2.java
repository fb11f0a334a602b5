// Stand-in for Play Billing's BillingClientStateListener (obfuscated c.a.a.a.e):
// a(result) = onBillingSetupFinished, b() = onBillingServiceDisconnected.
package c.a.a.a;

public interface e_2 {
    void a(f_2 result);

    void b();
}
