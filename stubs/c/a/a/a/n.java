// Stand-in for Play Billing's internal BillingResults constants (obfuscated c.a.a.a.n), the ones the app names:
// k = SERVICE_DISCONNECTED, g = EMPTY_SKU_TYPE (developer error); m = SERVICE_TIMEOUT (used by the timeout runnable t).
package c.a.a.a;

public final class n {
    public static final f_2 g = new f_2(5);
    public static final f_2 k = new f_2(-1);
    public static final f_2 m = new f_2(-3);
}
