/*
 * Holds one shared instance of a class that has no fields or behaviour.
 */
package app.listeners;

public final class SharedInstanceHolder {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();

    public SharedInstanceHolder() {
    }
}
