package app.photo.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import photo.zoom.view.core.gesture.GestureTarget;
import photo.zoom.view.core.gesture.ScaleDetector;

/**
 * Zoom of a picture in an ImageView (PhotoView-style attacher): fits the picture into the view, scales it by pinch
 * (ScaleDetector) and by double-tap steps (PhotoDoubleTapListener), between 1x and 3x, keeping it on screen.
 */
public class ImageZoomer implements GestureTarget, View.OnTouchListener, View.OnLayoutChangeListener {

    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 3.0f;

    public final ImageView imageView;
    public final ScaleDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /** picture fitted into the view */
    public final Matrix baseMatrix = new Matrix();
    /** the user's zoom on top of it */
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();

    public ImageZoomer(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleDetector(imageView.getContext());
        scaleDetector.listener = this;
        gestureDetector = new GestureDetector(imageView.getContext(), new PhotoLongPressListener(this));
        gestureDetector.setOnDoubleTapListener(new PhotoDoubleTapListener(this));
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Sets the zoom around a focus point (the step is applied at once; animate is not used). */
    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        zoomMatrix.setScale(scale, scale, focusX, focusY);
        apply();
    }

    @Override
    public void onScale(float scaleBy, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleBy));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    /** Fits the picture into the view again (after a layout or a newly loaded picture). */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || imageView.getWidth() == 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        apply();
    }

    /** Shows base × zoom, moving the zoom so that the picture fills or is centred in the view. */
    public void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
            drawMatrix.mapRect(rect);
            zoomMatrix.postTranslate(shift(rect.left, rect.right, imageView.getWidth()),
                    shift(rect.top, rect.bottom, imageView.getHeight()));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        return start > 0 ? -start : end < size ? size - end : 0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        update();
    }
}
