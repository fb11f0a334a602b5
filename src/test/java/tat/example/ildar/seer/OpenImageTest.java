/*
 * Checks Open_Image_Activity by serving a 400x200 JPEG from the test server and feeding synthetic
 * touch events into its image view. touch builds each MotionEvent and doubleTap pairs two taps.
 * The test then reads the zoom scale from the activity's zoomer and the drawn size from the image
 * matrix. The static clock keeps event times rising across calls, so gestures are seen in order.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class OpenImageTest extends SeerTest {

    /**
     * Event clock in milliseconds; each touch adds 60, so the two taps of a double tap are 120 ms
     * apart, inside the system double-tap window.
     */
    static long time = 1000;

    /**
     * Takes x,y pairs, one per pointer, with pointer ids 0 to n-1 in pair order; for example, four
     * floats make a two-pointer event. Down time stays 1000 for every event.
     */
    static void touch(Open_Image_Activity activity, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 60;
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(1000, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Two down/up pairs at one point, then idle, so posted handler work runs before the scale is
     * read.
     */
    static void doubleTap(Open_Image_Activity activity) {
        for (int i = 0; i < 2; i++) {
            touch(activity, MotionEvent.ACTION_DOWN, 100, 100);
            touch(activity, MotionEvent.ACTION_UP, 100, 100);
        }
        idle();
    }

    @Test
    public void showZoomAndClose() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        server.saveImage("message/large/9.jpg", jpeg.toByteArray());
        Open_Image_Activity activity = launch(Open_Image_Activity.class,
                new Intent().putExtra("image_url", server.baseUrl() + "images/message/large/9.jpg"));
        waitUntil(() -> activity.imageView.getDrawable() instanceof BitmapDrawable
                && activity.imageView.getDrawable().getIntrinsicWidth() == 400);

        // double-tap steps 1 -> 1.75 -> 3 -> 1
        assertEquals(1f, activity.zoomer.getScale(), 0.01f);
        doubleTap(activity);
        assertEquals(1.75f, activity.zoomer.getScale(), 0.01f);
        // Mapping the bitmap bounds through the image matrix shows the drawn width grows with the
        // scale, to 1.75 times the view width here.
        RectF shown = new RectF(0, 0, 400, 200);
        activity.imageView.getImageMatrix().mapRect(shown);
        assertEquals(1.75f * activity.imageView.getWidth(), shown.width(), 1f);
        doubleTap(activity);
        assertEquals(3f, activity.zoomer.getScale(), 0.01f);
        doubleTap(activity);
        assertEquals(1f, activity.zoomer.getScale(), 0.01f);

        // pinch apart zooms in by the span ratio (220 px -> 400 px once scaling starts)
        touch(activity, MotionEvent.ACTION_DOWN, 100, 300);
        touch(activity, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 200, 300);
        // d takes 110, 140, 170 and 200, so the pointers spread around x 150 to spans 220, 280,
        // 340 and 400. The pointer-up repeats the last positions, so the scale ends at 400/220,
        // about 1.82.
        for (int d = 110; d <= 200; d += 30) {
            touch(activity, MotionEvent.ACTION_MOVE, 150 - d, 300, 150 + d, 300);
        }
        touch(activity, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -50, 300, 350, 300);
        touch(activity, MotionEvent.ACTION_UP, -50, 300);
        assertEquals(400f / 220f, activity.zoomer.getScale(), 0.01f);

        click(activity, R.id.closeImageButton);
        assertTrue(activity.isFinishing());
    }
}
