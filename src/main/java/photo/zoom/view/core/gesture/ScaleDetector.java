/*
 * Adds pinch-zoom to the pointer tracking by wrapping the platform ScaleGestureDetector. Each
 * touch event goes to the scale detector first and then to PrimaryPointerDetector. Every scale
 * step passes its factor and focus point to the inherited listener, and isScaling reports whether
 * a pinch is in progress.
 */
package photo.zoom.view.core.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(Build.VERSION_CODES.FROYO)
public class ScaleDetector extends PrimaryPointerDetector {

    public final ScaleGestureDetector scaleDetector;

    public ScaleDetector(Context context) {
        super(context);
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true accepts every pinch as soon as it starts.
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleBy = detector.getScaleFactor();
                // A NaN or infinite factor is not forwarded. Returning false makes
                // ScaleGestureDetector keep accumulating movement until a step is handled.
                if (Float.isNaN(scaleBy) || Float.isInfinite(scaleBy))
                    return false;

                // Scale target by the given factor.
                listener.onScale(scaleBy, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // On scale end, nothing to do
            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees the event before the pointer tracking in the superclass updates.
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
