package app.listeners;

import android.view.View;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class ShowSpeedToastClick implements View.OnClickListener {

    public final Main_Activity mainActivity;


    public ShowSpeedToastClick(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        Main_Activity activity = mainActivity;
        AppUtils.showToast(activity, R.string.toast_you_speed);
    }
}
