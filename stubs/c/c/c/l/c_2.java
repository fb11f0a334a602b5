package c.c.c.l;

/**
 * Stand-in for Firebase's com.google.firebase.dynamiclinks.PendingDynamicLinkData (no Firebase here): what
 * FirebaseDynamicLinks.getDynamicLink(Intent) hands on; {@code a} is its DynamicLinkData.
 */
public final class c_2 {

    public final c.c.c.l.d.a_2 a;

    public c_2(c.c.c.l.d.a_2 data) {
        this.a = data;
    }
}
