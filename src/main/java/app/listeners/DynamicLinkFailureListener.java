/*
 * Shared stateless failure callback whose b method drops the exception it receives.
 */
package app.listeners;

public final class DynamicLinkFailureListener implements c.c.b.a.m.d_2 {
    public static final DynamicLinkFailureListener INSTANCE = new DynamicLinkFailureListener();

    @Override
    public final void b(Exception e) {
        // Failures are ignored
    }
}
