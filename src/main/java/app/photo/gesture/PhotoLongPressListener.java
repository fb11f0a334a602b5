/*
 * Gesture listener that holds a zoomer but whose long-press handler is empty, so long presses have
 * no effect.
 */
package app.photo.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoLongPressListener extends GestureDetector.SimpleOnGestureListener {
  public final ImageZoomer zoomer;

  public PhotoLongPressListener(ImageZoomer zoomer) {
    this.zoomer = zoomer;
  }

  @Override
  public void onLongPress(MotionEvent e) {
  }
}
