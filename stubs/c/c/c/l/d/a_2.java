package c.c.c.l.d;

/**
 * Stand-in for Firebase's com.google.firebase.dynamiclinks.internal.DynamicLinkData; {@code c_4} is the deep
 * link (the link PendingDynamicLinkData.getLink() parses).
 */
public final class a_2 {

    public final String c_4;

    public a_2(String deepLink) {
        this.c_4 = deepLink;
    }
}
