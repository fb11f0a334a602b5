/*
 * Toggles the like on the shown comment message. It updates the icon, colour and count on screen,
 * saves the like state locally, then starts a background thread with the matching saver.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Comment_Activity;
import tat.example.ildar.seer.R;

// нажатие на кнопку лайка с запуском задач в фоновом потоке
public final class CommentMessageLikeClickListener implements View.OnClickListener {

    public final Comment_Activity activity;


    public CommentMessageLikeClickListener(Comment_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.hideKeyboard();

        // Whether the message is liked is read from the locally saved state, not from the count.
        if (activity.isLikedMessage(activity.messageId)) {
            activity.likeIcon.setImageResource(R.drawable.like_gray);
            activity.likeCountView.setTextColor(
                    activity.getResources().getColor(R.color.colorLikeGray)
            );

            // The count never drops below 0, and 0 is shown as an empty label: a count of 1
            // becomes 0 and the text is cleared.
            if (activity.likeCount > 0) {
                activity.likeCount--;

                if (activity.likeCount == 0) {
                    activity.likeCountView.setText("");
                } else {
                    activity.likeCountView.setText(String.valueOf(activity.likeCount));
                }
            }

            // The local state, 0 here and 1 in the other branch, is saved on the UI thread before
            // the background saver starts.
            activity.saveMessageLikeState(0, activity.messageId);
            new Thread(new CommentMessageUnlikeSaver(activity)).start();

        } else {
            activity.likeIcon.setImageResource(R.drawable.like_red);
            activity.likeCountView.setTextColor(
                    activity.getResources().getColor(R.color.colorLikeRed)
            );

            // Each like adds exactly one, and the new count is always shown, so 0 becomes "1".
            activity.likeCount++;
            activity.likeCountView.setText(String.valueOf(activity.likeCount));

            activity.saveMessageLikeState(1, activity.messageId);
            new Thread(new CommentMessageLikeSaver(activity)).start();
        }
    }
}
