/*
 * Shared single instance of a Runnable whose run does nothing.
 */
package app.listeners;

public final class ProfileNoopRunnable implements Runnable {
    public static final ProfileNoopRunnable instance = new ProfileNoopRunnable();

    @Override
    public final void run() {
    }
}
