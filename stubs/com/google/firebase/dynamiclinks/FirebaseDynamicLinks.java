package com.google.firebase.dynamiclinks;

/**
 * Stand-in for Firebase Dynamic Links (DESIGN.md section 3.2): Firebase needs Google Play services, which
 * these machines lack. Links are built locally from their parameters; no Firebase server is asked.
 */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
