package app.listeners;

import com.google.android.material.tabs.TabLayout;

import tat.example.ildar.seer.Message_Activity;
import tat.example.ildar.seer.R;

public class MessageTabSelectedListener implements TabLayout.d_2 {

    public final Message_Activity activity;

    public MessageTabSelectedListener(Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        if (tab.d == 1) {
            Message_Activity activity = this.activity;
            if (!activity.hasVip) {
                b.b.c.g_2.a_2 dialogBuilder = new b.b.c.g_2.a_2(activity);
                dialogBuilder.e(R.string.title_premium_text);
                dialogBuilder.b(R.string.blocked_vip_chat_new);
                dialogBuilder.d(R.string.button_activate_premium, new MessagePayListener(activity));
                dialogBuilder.c(R.string.button_show_rewarded_ads, new MessageDismissListener(activity));
                MessageCancelListener2 cancelListener = new MessageCancelListener2(activity);
                dialogBuilder.a.n = cancelListener;
                dialogBuilder.a().show();
                this.activity.isBusy = true;
                return;
            }
            activity.vipStatus = "1";
            activity.showToast(activity.getResources().getString(R.string.vip_chat_toast));
            this.activity.reloadMessages();
            this.activity.isBusy = false;
            return;
        }
        Message_Activity activity2 = this.activity;
        if (activity2.hasVip) {
            activity2.vipStatus = "0";
            activity2.showToast(activity2.getResources().getString(R.string.standart_chat_toast));
            this.activity.reloadMessages();
            this.activity.isBusy = false;
        }
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }
}
