/*
 * Click handler for a comment screen's image: plays the click sound, then opens
 * Open_Image_Activity with the large image URL built from the activity's current baseUrl and
 * imageId.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.Open_Image_Activity;

public final class CommentOpenImageListener implements View.OnClickListener {
    public final Comment_Activity activity;

    public CommentOpenImageListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.playClickSound();
        Intent intent = new Intent(activity, Open_Image_Activity.class);
        // The URL is built at click time; with imageId 42 the path ends in
        // images/message/large/42.jpg.
        String imageUrl = activity.baseUrl + "images/message/large/" + activity.imageId + ".jpg";
        intent.putExtra("image_url", imageUrl);
        activity.startActivity(intent);
    }
}
