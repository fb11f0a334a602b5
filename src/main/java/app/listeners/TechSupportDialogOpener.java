package app.listeners;

import android.view.View;
import android.widget.EditText;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.Tech_Activity;

public final class TechSupportDialogOpener implements View.OnClickListener {

    public final Tech_Activity techActivity;


    public TechSupportDialogOpener(Tech_Activity techActivity) {
        this.techActivity = techActivity;
    }

    @Override
    public final void onClick(View v) {
        Tech_Activity activity = techActivity;

        activity.playClickSound();

        b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(activity);

        View layout = View.inflate(activity, R.layout.dialog_tech_support, null);
        activity.messageInput = (EditText) layout.findViewById(R.id.edittexpodderzhka);

        builder.a.s = layout;

        builder.e(R.string.send_support_title);
        builder.b(R.string.send_support_message);

        builder.d(R.string.ok_button_text, new TechSendDialogListener(activity));
        builder.c(R.string.cancel_button_text, new TechDismissListener(activity));

        builder.a().show();
    }
}
