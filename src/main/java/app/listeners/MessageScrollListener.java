/*
 * Copies each scroll's total item count into the activity's itemCount, and may start a
 * LoadMessagesTask with loadDirection set to 2.
 */
package app.listeners;

import android.widget.AbsListView;

import tat.example.ildar.seer.Message_Activity;

public class MessageScrollListener implements AbsListView.OnScrollListener {
    public final Message_Activity activity;

    public MessageScrollListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.itemCount = totalItemCount;
        // Loads more messages once the list has been scrolled far enough
        if (totalItemCount > 29) {
            if (firstVisibleItem > 11) {
                if (!activity.isLoading) {
                    if (activity.remainingCount == 0) return;
                    activity.loadDirection = 2;
                    new Message_Activity.LoadMessagesTask(activity).execute();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
