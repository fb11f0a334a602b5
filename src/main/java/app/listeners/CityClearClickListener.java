package app.listeners;

import android.view.View;

import tat.example.ildar.seer.City_Activity;

/** Кнопка очистки поля поиска: пустое поле возвращает список ближайших городов (TextWatcher активности). */
public final class CityClearClickListener implements View.OnClickListener {

    public final City_Activity activity;

    public CityClearClickListener(City_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.playClick();
        // This must go through setText so the activity's TextWatcher runs. An empty string is the
        // case it reacts to.
        activity.searchInput.setText("");
    }
}
