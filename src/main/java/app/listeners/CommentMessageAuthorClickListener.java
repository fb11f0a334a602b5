/*
 * On a tap, plays the click sound and then asks Comment_Activity to select the user held in its
 * own userId field, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;

public final class CommentMessageAuthorClickListener implements View.OnClickListener {

    public final Comment_Activity activity;

    @Override
    public final void onClick(View view) {
        activity.playClickSound();
        activity.selectUser(activity.userId);
    }

    public CommentMessageAuthorClickListener(Comment_Activity activity) {
        this.activity = activity;
    }
}
