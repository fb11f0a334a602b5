/*
 * Picasso callback that does nothing on success or on error. The activity argument is accepted and
 * not kept.
 */
package app.listeners;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.Comment_Activity;

public class EmptyBitmapListener implements Callback {

    public EmptyBitmapListener(Comment_Activity activity) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
    }
}
