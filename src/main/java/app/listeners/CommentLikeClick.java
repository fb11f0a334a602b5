package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.R;

// нажатие на кнопку лайка с запуском задач в фоновом потоке
public final class CommentLikeClick implements View.OnClickListener {

    public final Comment_Activity commentActivity;


    public CommentLikeClick(Comment_Activity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public final void onClick(View v) {
        Comment_Activity commentActivity = this.commentActivity;

        commentActivity.hideKeyboard();

        boolean isLiked = commentActivity.isLikedMessage(commentActivity.messageId);

        if (isLiked) {
            commentActivity.likeIcon.setImageResource(R.drawable.like_gray);
            commentActivity.likeCountView.setTextColor(
                    commentActivity.getResources().getColor(R.color.colorLikeGray)
            );

            if (commentActivity.likeCount > 0) {
                commentActivity.likeCount--;

                if (commentActivity.likeCount == 0) {
                    commentActivity.likeCountView.setText("");
                } else {
                    commentActivity.likeCountView.setText(String.valueOf(commentActivity.likeCount));
                }
            }

            commentActivity.saveMessageLikeState(0, commentActivity.messageId);
            new Thread(new CommentUnlikeTask(commentActivity)).start();

        } else {
            commentActivity.likeIcon.setImageResource(R.drawable.like_red);
            commentActivity.likeCountView.setTextColor(
                    commentActivity.getResources().getColor(R.color.colorLikeRed)
            );

            commentActivity.likeCount++;
            commentActivity.likeCountView.setText(String.valueOf(commentActivity.likeCount));

            commentActivity.saveMessageLikeState(1, commentActivity.messageId);
            new Thread(new CommentLikeTask(commentActivity)).start();
        }
    }
}
