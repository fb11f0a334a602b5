package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class QuestionDialogListener implements View.OnClickListener {
    public final Main_Activity activity;

    public QuestionDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playSound2();
        activity.analytics.logEvent("press_question_button", activity.analyticsParams);
        try {
            if (!activity.isFinishing()) {
                activity.actionButton.setVisibility(View.GONE);
                activity.hintSuppressed = true;
                b.b.c.g_2.a_2 builder = new b.b.c.g_2.a_2(this.activity);
                builder.e(R.string.question_title);
                String text = activity.getResources().getString(R.string.question_message);
                builder.a.f = text;
                builder.d(R.string.ok_button_text, new MainPayDialogClickListener(this.activity));
                builder.c(R.string.cancel_button_text, new MainDialogCancelListener(this.activity));
                if (!activity.isFinishing()) {
                    Dialog dialog = builder.a();
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
    }
}
