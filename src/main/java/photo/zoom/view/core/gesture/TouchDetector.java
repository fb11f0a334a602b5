package photo.zoom.view.core.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base single-pointer detector: remembers where the active pointer last touched. Subclasses choose the active
 * pointer (PrimaryPointerDetector) and recognise pinches (ScaleDetector), reporting them to the listener.
 */
public class TouchDetector {

    public GestureTarget listener;
    public float lastTouchX;
    public float lastTouchY;

    public TouchDetector(Context context) {
    }

    public float getActiveX(MotionEvent event) {
        return event.getX();
    }

    public float getActiveY(MotionEvent event) {
        return event.getY();
    }

    public boolean isScaling() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            lastTouchX = getActiveX(event);
            lastTouchY = getActiveY(event);
        }
        return true;
    }
}
