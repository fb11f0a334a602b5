/*
 * Handles a tap on one city row: plays the click sound, returns the city's id, name and
 * coordinates to the caller as an OK result, then finishes the list screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.City_Activity;

/** Выбор города: отдаёт id, название и координаты города открывшему экрану и закрывает список. */
public final class CityItemClickListener implements View.OnClickListener {

    public final City_Activity.CityAdapter adapter;
    public final City_Activity.City city;

    public CityItemClickListener(City_Activity.CityAdapter adapter, City_Activity.City city) {
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public final void onClick(View view) {
        // The cast needs the adapter's context to be a City_Activity; any other context makes it
        // throw ClassCastException.
        City_Activity activity = (City_Activity) adapter.getContext();
        activity.playClick();
        Intent result = new Intent();
        result.putExtra("cityId", city.cityId);
        result.putExtra("cityName", city.name);
        // Coordinates go back as strings, so a latitude of 55.79 arrives as "55.79" and the
        // receiver has to read it with getStringExtra and parse it.
        result.putExtra("lat", String.valueOf(city.latitude));
        result.putExtra("lon", String.valueOf(city.longitude));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
