package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.R;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final Comment_Activity.CommentAdapter owner;
    public final Comment_Activity.Comment comment;
    public final ImageView likeIcon;
    public final TextView likeCount;

    @Override
    public final void onClick(View v) {
        Comment_Activity.CommentAdapter owner = this.owner;
        Comment_Activity.Comment comment = this.comment;
        ImageView likeIcon = this.likeIcon;
        TextView likeCount = this.likeCount;
        owner.activity.hideKeyboard();
        if (Comment_Activity.isLikedComment(owner.activity, comment.id)) {
            likeIcon.setImageResource(R.drawable.like_gray);
            likeCount.setTextColor(owner.activity.getResources().getColor(R.color.colorLikeGray));
            int likeSize = comment.likes;
            if (likeSize > 0) {
                int updated = likeSize - 1;
                comment.likes = updated;
                if (updated == 0) {
                    likeCount.setText("");
                } else {
                    likeCount.setText(String.valueOf(updated));
                }
            }
            Comment_Activity.saveCommentLikeState(owner.activity, 0, comment.id);
            new Thread(new CommentUnlikeSaver(owner, comment)).start();
        } else {
            likeIcon.setImageResource(R.drawable.like_red);
            likeCount.setTextColor(owner.activity.getResources().getColor(R.color.colorLikeRed));
            comment.likes++;
            likeCount.setText(String.valueOf(comment.likes));
            Comment_Activity.saveCommentLikeState(owner.activity, 1, comment.id);
            new Thread(new CommentLikeSaver(owner, comment)).start();
        }
    }

    public CommentLikeClickListener(Comment_Activity.CommentAdapter owner, Comment_Activity.Comment comment, ImageView likeIcon, TextView likeCount) {
        this.owner = owner;
        this.comment = comment;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
    }
}
