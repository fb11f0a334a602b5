package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Firebase Dynamic Links: Firebase needs Google Play services, which
 * these machines lack. Links are built locally from their parameters; no Firebase server is asked. An incoming
 * link is read from the starting intent's data: its {@code link} parameter (the long form DynamicLink builds),
 * else the data itself, is the deep link.
 */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** The pending link of the starting intent: a task with a c.c.c.l.c_2 (PendingDynamicLinkData), or null. */
    public c.c.b.a.m.f_2 getDynamicLink(Intent intent) {
        c.c.b.a.m.g_2<c.c.c.l.c_2> source = new c.c.b.a.m.g_2<>();
        Uri data = intent == null ? null : intent.getData();
        String link = null;
        if (data != null) {
            link = data.isHierarchical() ? data.getQueryParameter("link") : null;
            if (link == null) link = data.toString();
        }
        source.setResult(link == null ? null : new c.c.c.l.c_2(new c.c.c.l.d.a_2(link)));
        return source.getTask();
    }
}
