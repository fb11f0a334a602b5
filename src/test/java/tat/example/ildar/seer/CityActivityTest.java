/*
 * Robolectric tests of the city picker against the fake SeerServer, whose city_name.php route
 * answers each page request. They check the first page (current location plus 30 nearest cities)
 * and the next page of 10 loaded by scrolling. They also check that a failed or repeated scroll
 * load adds no row twice, and cover text search, clearing, letter avatars and the extras handed
 * back when a city is tapped.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.SeerServer;

public class CityActivityTest extends SeerTest {

    static final String PATH = "communities/groups/city_name.php";

    /**
     * Opens near Kazan and waits until the shared static cities list reaches the expected row
     * count, the current-location row included.
     */
    City_Activity open(int rows) {
        City_Activity activity = launch(City_Activity.class, new Intent().putExtra("lat", "55.79").putExtra("lon", "49.10"));
        waitUntil(() -> City_Activity.cities.size() == rows);
        return activity;
    }

    @Test
    public void failedOrRepeatedPageLoadsAddNoCityTwice() throws Exception {
        City_Activity activity = open(31);
        SeerServer.Route search = server.routes.get(PATH);
        // Every page request now fails with an IOException, so the scroll below starts a load that
        // adds nothing and the list stays at 31.
        server.routes.put(PATH, f -> { throw new java.io.IOException("down"); });
        activity.listView.setSelection(25);
        idle();
        awaitTasks();
        assertEquals(31, City_Activity.cities.size());
        // scroll events in a row start one load
        server.routes.put(PATH, search);
        List<Runnable> queued = new ArrayList<>();
        // Tasks are collected instead of run, so the queue size shows how many loads the two
        // scrolls started.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        activity.listView.setSelection(20);
        idle();
        activity.listView.setSelection(26);
        idle();
        assertEquals(1, queued.size());
        // Running the single queued task adds the remaining 10 of the 40 cities: 31 + 10 = 41.
        queued.get(0).run();
        idle();
        assertEquals(41, City_Activity.cities.size());
    }

    @Test
    public void cityWithShortIdGetsLetterAvatar() {
        // One city whose gid has only two digits, so the list is the location row plus this city.
        // Row 1 must still get a bitmap avatar.
        server.routes.put(PATH, f -> "[{\"gid\":\"42\",\"lt\":\"55.8\",\"ln\":\"49.1\",\"nn\":\"Tiny\",\"dn\":\"100\"}]");
        City_Activity activity = open(2);
        assertTrue(((ImageView) activity.adapter.getView(1, null, activity.listView).findViewById(R.id.cityAva)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void searchPageAndPickCity() {
        Intent intent = new Intent().putExtra("lat", "55.79").putExtra("lon", "49.10");
        List<String> pagedFrom = new ArrayList<>();
        SeerServer.Route search = server.routes.get(PATH);
        // Wraps the original route to record the dist_up field of every request, then answers as
        // before.
        server.routes.put(PATH, f -> { pagedFrom.add(f.get("dist_up")); return search.handle(f); });
        City_Activity activity = launch(City_Activity.class, intent);
        // current location, then the 30 nearest cities (Kazan first), each with its letter avatar
        waitUntil(() -> City_Activity.cities.size() == 31);
        assertEquals(activity.getString(R.string.city_in_the_now_location), City_Activity.cities.get(0).name);
        assertEquals("Kazan", City_Activity.cities.get(1).name);
        // Rows exist only after the list is laid out, so the test waits for children before
        // reading them.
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
        assertEquals("0", pagedFrom.get(pagedFrom.size() - 1)); // a new search starts at the nearest city
        click(activity, R.id.clearInput);
        waitUntil(() -> City_Activity.cities.size() == 31);

        // tapping a city hands it back
        waitUntil(() -> activity.listView.getChildCount() > 2);
        // Row 2 is the second nearest city, since row 0 is the current location.
        activity.listView.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        City_Activity.City city = City_Activity.cities.get(2);
        assertEquals(city.cityId, result.getIntExtra("cityId", 0));
        assertEquals(city.name, result.getStringExtra("cityName"));
        // Coordinates come back as strings made with String.valueOf of the city's numbers.
        assertEquals(String.valueOf(city.latitude), result.getStringExtra("lat"));
        assertEquals(String.valueOf(city.longitude), result.getStringExtra("lon"));
    }
}
