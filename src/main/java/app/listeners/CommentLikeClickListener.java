/*
 * Toggles the like on one comment row. Icon, count colour and count text change immediately. The
 * state is saved with saveCommentLikeState (1 for liked, 0 for not liked), and a new background
 * thread then updates the stored id set and calls sendCommentLike.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.R;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final Comment_Activity.CommentAdapter adapter;
    public final Comment_Activity.Comment comment;
    public final ImageView likeIcon;
    public final TextView likeCount;

    @Override
    public final void onClick(View v) {
        adapter.activity.hideKeyboard();
        // The saved like state, not the icon on screen, decides which way the toggle goes.
        if (Comment_Activity.isLikedComment(adapter.activity, comment.id)) {
            likeIcon.setImageResource(R.drawable.like_gray);
            likeCount.setTextColor(adapter.activity.getResources().getColor(R.color.colorLikeGray));
            // The count never goes below zero. Reaching 0 shows empty text instead of "0", so a
            // count of 1 becomes 0 and the label clears.
            if (comment.likes > 0) {
                comment.likes--;
                if (comment.likes == 0) {
                    likeCount.setText("");
                } else {
                    likeCount.setText(String.valueOf(comment.likes));
                }
            }
            Comment_Activity.saveCommentLikeState(adapter.activity, 0, comment.id);
            new Thread(new CommentUnlikeSaver(adapter, comment)).start();
        } else {
            likeIcon.setImageResource(R.drawable.like_red);
            likeCount.setTextColor(adapter.activity.getResources().getColor(R.color.colorLikeRed));
            comment.likes++;
            likeCount.setText(String.valueOf(comment.likes));
            Comment_Activity.saveCommentLikeState(adapter.activity, 1, comment.id);
            new Thread(new CommentLikeSaver(adapter, comment)).start();
        }
    }

    public CommentLikeClickListener(Comment_Activity.CommentAdapter adapter, Comment_Activity.Comment comment, ImageView likeIcon, TextView likeCount) {
        this.adapter = adapter;
        this.comment = comment;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
    }
}
