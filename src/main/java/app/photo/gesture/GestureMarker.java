/*
 * Empty marker interface with no members and no behaviour of its own.
 */
package app.photo.gesture;

public interface GestureMarker {
}
