package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class CityActivityTest extends SeerTest {

    @Test
    public void searchPageAndPickCity() {
        Intent intent = new Intent().putExtra("lat", "55.79").putExtra("lon", "49.10");
        City_Activity activity = launch(City_Activity.class, intent);
        // current location, then the 30 nearest cities (Kazan first), each with its letter avatar
        waitUntil(() -> City_Activity.cities.size() == 31);
        assertEquals(activity.getString(R.string.city_in_the_now_location), City_Activity.cities.get(0).name);
        assertEquals("Kazan", City_Activity.cities.get(1).name);
        waitUntil(() -> activity.listView.getChildCount() > 1);
        assertEquals("Kazan", ((TextView) activity.listView.getChildAt(1).findViewById(R.id.cityName)).getText());
        assertTrue(((ImageView) activity.listView.getChildAt(1).findViewById(R.id.cityAva)).getDrawable() instanceof BitmapDrawable);

        // scrolling near the end loads the rest (40 cities in the data file)
        activity.listView.setSelection(25);
        waitUntil(() -> City_Activity.cities.size() == 41);
        assertEquals("Vladivostok", City_Activity.cities.get(40).name);

        // search with 3 letters, clear restores the nearest list
        activity.searchInput.setText("pet");
        waitUntil(() -> City_Activity.cities.size() == 2 && City_Activity.cities.get(1).name.equals("Saint Petersburg"));
        click(activity, R.id.clearInput);
        waitUntil(() -> City_Activity.cities.size() == 31);

        // tapping a city hands it back
        waitUntil(() -> activity.listView.getChildCount() > 2);
        activity.listView.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        City_Activity.City city = City_Activity.cities.get(2);
        assertEquals(city.cityId, result.getIntExtra("cityId", 0));
        assertEquals(city.name, result.getStringExtra("cityName"));
        assertEquals(String.valueOf(city.latitude), result.getStringExtra("lat"));
        assertEquals(String.valueOf(city.longitude), result.getStringExtra("lon"));
    }
}
