/*
 * Each result stores currentLat/currentLng, then updates three things in order: the speed labels,
 * the camera when following is on, and a scan of markerList for the nearest distance and alerts.
 * alertedMarkers works as a latch. An id is added when its marker comes within alertDistance and
 * removed once it is farther, so a warning repeats only after the driver leaves the radius and
 * enters it again.
 */
package app.listeners;

import android.location.Location;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Обновления местоположения: первая точка регистрирует водителя и загружает метки вокруг; каждая точка
 * показывает скорость, ведёт камеру (если включено слежение), расстояние до ближайшей метки и
 * предупреждает о приближении к метке (один раз за подъезд).
 */
public final class LocationUpdateCallback extends c.c.b.a.i.b_2 {
    public final Main_Activity activity;

    public LocationUpdateCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        // A result without a fix, or one arriving while the activity is finishing, is dropped
        // before any state or label changes.
        if (location == null || activity.isFinishing()) {
            return;
        }
        activity.currentLat = location.getLatitude();
        activity.currentLng = location.getLongitude();
        // hasCoordinates ensures registration and the marker load start once, with the first fix's
        // coordinates.
        if (!activity.hasCoordinates) {
            activity.hasCoordinates = true;
            new Main_Activity.RegisterUserTask(activity).execute(activity.currentLat, activity.currentLng);
            new Main_Activity.LoadMarkersTask(activity).execute(activity.currentLat, activity.currentLng);
        }

        //скорость в выбранных единицах, ниже порога не показывается
        float speed = location.getSpeed() * (activity.useMph ? 2.23694f : 3.6f);
        // Example: 10 m/s is 36 km/h or about 22.4 mph. If minSpeedToShow were 5, km/h would show
        // "36", while 1 m/s (3.6) would clear both labels.
        boolean showSpeed = speed >= activity.minSpeedToShow;
        ((TextView) activity.speedLabel).setText(showSpeed ? String.valueOf(Math.round(speed)) : "");
        ((TextView) activity.speedUnitLabel).setText(showSpeed ? activity.speedUnit : "");

        if (activity.followingLocation && activity.googleMap != null) {
            activity.followUpdates++;
            // The bearing turns the map only in locationMode 3; otherwise 0 is passed.
            activity.moveCamera(new LatLng(activity.currentLat, activity.currentLng),
                    activity.locationMode == 3 ? location.getBearing() : 0f, activity.cameraZoom, activity.cameraTilt);
        }

        // -1 means no marker seen yet. With an empty markerList it stays negative and the distance
        // label is cleared.
        double nearest = -1;
        for (JSONObject marker : activity.markerList) {
            double distance = activity.distanceBetween(activity.currentLat, activity.currentLng,
                    marker.optDouble("lt"), marker.optDouble("ln"));
            String id = marker.optString("id");
            if (nearest < 0 || distance < nearest) {
                nearest = distance;
            }
            if (distance > activity.alertDistance) {
                activity.alertedMarkers.remove(id);
            } else if (activity.notificationsEnabled && activity.alertedMarkers.add(id)) {
                activity.playSound();
                if (activity.mediaPlayer != null) {
                    activity.runOnUiThread(new MediaStartTask(activity));
                }
                if (activity.voiceEnabled && activity.tts != null && activity.ttsReady) {
                    String text = activity.getResources().getString(R.string.map_approach_text,
                            activity.getResources().getString(Main_Activity.typeName(marker.optInt("tp"))), Math.round(distance));
                    // QUEUE_FLUSH drops speech still queued, so the newest warning is heard; the
                    // marker id serves as the utterance id.
                    activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, id);
                }
            }
        }
        ((TextView) activity.distanceLabel).setText(nearest < 0 ? "" : Math.round(nearest) + " m");
    }
}
