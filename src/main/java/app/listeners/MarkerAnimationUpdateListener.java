/*
 * Feeds a float ValueAnimator into a circle drawn at a fixed position. The first frame runs while
 * the activity has no markerCircle. It builds the circle from the position, the animated value, a
 * width of 5 and two red colours at alpha 100 of 255, and stores it on the activity. Every later
 * frame pushes the current animated value into that stored circle.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import tat.example.ildar.seer.Main_Activity;

public final class MarkerAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Main_Activity activity;

    public final LatLng position;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The circle is created once and kept on the activity; setting markerCircle back to null
        // makes the next frame create a new one.
        if (activity.markerCircle == null) {
            c.c.b.a.j.b_2 map = activity.googleMap;
            c.c.b.a.j.i.c_2 circleOptions = new c.c.b.a.j.i.c_2();
            circleOptions.b = position;
            // getAnimatedValue is cast to Float, so the animator must produce floats, such as one
            // from ValueAnimator.ofFloat; an int animator fails with ClassCastException.
            circleOptions.c_4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            circleOptions.e = Color.argb(100, 253, 7, 7);
            circleOptions.d = 5.0f;
            circleOptions.f = Color.argb(100, 253, 7, 7);
            c.c.b.a.j.i.b_2 circle;
            try {
                circle = new c.c.b.a.j.i.b_2(map.a.z2(circleOptions));
            } catch (RemoteException e) {
                // The checked RemoteException is rethrown unchecked, so it escapes the animation
                // update.
                throw new RuntimeRemoteException(e);
            }
            activity.markerCircle = circle;
            // The frame that creates the circle does not also pass its value through the update
            // path below.
            return;
        }
        c.c.b.a.j.i.b_2 circle = activity.markerCircle;
        double radius = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        try {
            circle.a.d5(radius);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public MarkerAnimationUpdateListener(Main_Activity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }
}
