/*
 * Cycles the photo zoom through three steps on each double tap, always zooming around the tap
 * point.
 */
package app.photo.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoDoubleTapListener implements GestureDetector.OnDoubleTapListener {

  public ImageZoomer zoomer = null;

  public PhotoDoubleTapListener(ImageZoomer zoomer) {
    this.zoomer = zoomer;
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    // Without a zoomer the tap is not consumed, so returning false lets other handlers see it.
    if (zoomer == null) {
      return false;
    }
    try {
      float scale = zoomer.getScale();
      float x = e.getX();
      float y = e.getY();
      // Example: scale 1.0 zooms to 1.75; a scale of at least 1.75 but below MAX_SCALE zooms to
      // MAX_SCALE; MAX_SCALE or more goes back to MIN_SCALE.
      if (scale < 1.75f) {
        zoomer.setScale(1.75f, x, y, true);
      } else if (scale >= 1.75f
          && scale < ImageZoomer.MAX_SCALE) {
        zoomer.setScale(ImageZoomer.MAX_SCALE, x, y, true);
      } else {
        zoomer.setScale(ImageZoomer.MIN_SCALE, x, y, true);
      }
    } catch(ArrayIndexOutOfBoundsException aioob){
      // a failed zoom step is ignored
    }
    // True is returned even if the zoom threw, so the double tap still counts as handled.
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    // Other tap events are not consumed and pass on to other handlers.
    return false;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return false;
  }
}
