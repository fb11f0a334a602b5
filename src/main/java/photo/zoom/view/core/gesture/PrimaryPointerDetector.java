/*
 * Tracks one active pointer through multi-touch so that coordinates are read from a single finger.
 * onTouchEvent updates the active pointer id from the event's action, converts it to an index for
 * this event, and only then hands the event to TouchDetector. getActiveX and getActiveY read at
 * that index. When the active finger lifts while another stays down, tracking moves to the other
 * finger, and lastTouchX and lastTouchY jump to its position.
 */
package photo.zoom.view.core.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class PrimaryPointerDetector extends TouchDetector {

    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int activePointerIndex = 0;

    public PrimaryPointerDetector(Context context) {
        super(context);
    }

    @Override
    public float getActiveX(MotionEvent event) {
        // If reading at activePointerIndex throws, the first pointer's coordinate is used instead.
        // findPointerIndex returns -1 for an id that is not in the event.
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    public float getActiveY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Extracts which pointer lifted. For an action of 0x0106 this gives (0x0106 &
                // 0xff00) >> 8 = 1.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // The active pointer went up: switch to the other one
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    // Resets the last touch to the new finger's position, so the next move is
                    // measured from there and not from where the old finger lifted.
                    lastTouchX = event.getX(newPointerIndex);
                    lastTouchY = event.getY(newPointerIndex);
                }
                break;
        }

        // With no active pointer, pointer id 0 is looked up instead.
        int trackedPointerId = (activePointerId != MotionEvent.INVALID_POINTER_ID)
            ? activePointerId
            : 0;

        activePointerIndex = event.findPointerIndex(trackedPointerId);

        super.onTouchEvent(event);
        return true;
    }
}
