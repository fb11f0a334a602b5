package app.listeners;

import android.view.View;

import c.a.b.a.a_2;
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
        a_2.v(activity, R.string.toast_you_speed);
    }
}
