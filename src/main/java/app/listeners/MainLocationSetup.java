/*
 * Sets up location tracking and copies the main screen's settings from shared preferences into the
 * activity's fields. It starts a one-time background thread, builds the location request and its
 * settings request, then requests updates and checks permission when these are pending. It then
 * reads traffic, voice, speed threshold, speed unit, marker-category, energy-mode, compact-button,
 * tilt and zoom settings, writing defaults for some keys that are missing. Last, it posts the
 * no-internet alert when needed and, when coordinates are known and profileOpened is set,
 * registers the user and sets up the billing client.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Locale;

import app.util.AppUtils;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainLocationSetup implements Runnable {

    public final Main_Activity activity;


    public MainLocationSetup(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        long interval;
        String unitSetting;
        String speedThreshold;


        // startedTracking makes the EmptyMainTask thread start only on the first run of this
        // runnable for the activity.
        if (activity.startedTracking == false) {
            EmptyMainTask emptyRunnable = new EmptyMainTask(activity);
            Thread trackingThread = new Thread(emptyRunnable);
            trackingThread.start();

            activity.startedTracking = true;
        }


        activity.locationClient = new c.c.b.a.i.a_2(activity);


        activity.connectionListener = new LocationUpdateCallback(activity);

        activity.locationRequest = new LocationRequest();



        activity.locationRequest.b = 100;

        // One-second interval, in the milliseconds that LocationRequest uses.
        interval = 1000L;

        LocationRequest.y(interval);

        activity.locationRequest.c_4 = interval;

        // Only while e is false: with an interval of 1000, 1000 / 6.0 = 166.67, and the long cast
        // truncates d to 166.
        if (false == activity.locationRequest.e) {
            double fastestInterval = interval;
            fastestInterval /= 6.0;
            activity.locationRequest.d = (long) fastestInterval;
        }



        LocationRequest fastestRequest = activity.locationRequest;
        LocationRequest.y(interval);

        // After these lines e is true and d equals the interval, so d holds 1000 rather than the
        // 166 computed above.
        fastestRequest.e = true;

        activity.locationRequest.d = interval;

        ArrayList<LocationRequest> requests = new ArrayList<>();

        if (activity.locationRequest != null) {
            requests.add(activity.locationRequest);
        }


        // The settings request is built from a one-element list that holds the location request.
        c.c.b.a.i.d_2 geofence = new c.c.b.a.i.d_2(requests, false, false, null);

        activity.locationSettingsRequest = geofence;

        // Updates are requested only while locationUpdatesRequested is false. The permission check
        // runs only while permissionCheckPending is set, and the flag is then cleared so the check
        // runs once.
        if (activity.locationUpdatesRequested == false) {
            activity.requestLocationUpdates();
        }


        if (activity.permissionCheckPending != false) {
            activity.checkLocationPermission();
            activity.permissionCheckPending = false;
        }


        // берет ссылку на shared preferences приложения
        // таким образом можно получить доступ к значениям режимов из настроек
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Traffic defaults to on.
        boolean showInfo = prefs.getBoolean("ProbkiInfo", true);

        activity.trafficEnabled = showInfo;


        // если карта не проинициализирована - пропускаем
        if (activity.googleMap != null) {
            // The traffic layer is updated on the UI thread, where Google Maps objects must be
            // used, and the update is skipped while googleMap is null.
            TrafficLayerTask mapUpdateTask = new TrafficLayerTask(activity);
            activity.runOnUiThread(mapUpdateTask);
        }

        // считывает настроечку из пользовательских настроек приложения
        boolean voiceNotify = prefs.getBoolean("Voice", true);

        activity.voiceEnabled = voiceNotify;



        boolean speedThresholdOn = prefs.getBoolean("PorogSkorosti", false);

        // With the threshold off, minSpeedToShow is 0. With it on, an empty stored string leaves
        // the field unchanged, and "60" gives 60.0f.
        if (!speedThresholdOn) {
            activity.minSpeedToShow = 0f;
        } else {
            // считывает порог скорости из настроек
            speedThreshold = prefs.getString("RazmerSkorosti", "0");

            // проверяет наличие значения из настроек
            int len = speedThreshold.length();

            if (len > 0) {
                activity.minSpeedToShow = Float.parseFloat(speedThreshold);
            }
        }


        // считывает настроечку из настроек пользователя
        boolean isEnabled = prefs.getBoolean("Opoveshenie", true);

        activity.notificationsEnabled = isEnabled;


        // The default "1." picks the unit from the device locale: en_US or en_GB give mph, and
        // every other locale gives km/h. "2." forces km/h and "3." forces mph. The checks use
        // contains and run in that order, and a value matching none leaves useMph and speedUnit
        // unchanged.
        unitSetting = prefs.getString("EdinicaIzmereniaSkorosti", "1.");

        if (unitSetting.contains("1.")) {
            // получаем локаль приложения
            Locale currentLocale = Locale.getDefault();
            // конвертируем наши данные в строку
            String language = currentLocale.toString();

            // проверяем, если в телефоне выбраны региональные настройки США или Англии
            if (!language.equals("en_US") && !language.equals("en_GB")) {
                activity.useMph = false;
                activity.speedUnit = activity.getResources().getString(R.string.kmh);
            } else {
                activity.useMph = true;
                activity.speedUnit = activity.getResources().getString(R.string.mph);
            }
        } else if (unitSetting.contains("2.")) {
            activity.useMph = false;
            activity.speedUnit = activity.getResources().getString(R.string.kmh);
        } else if (unitSetting.contains("3.")) {
            activity.useMph = true;
            activity.speedUnit = activity.getResources().getString(R.string.mph);
        }



        // Each marker-category flag defaults to true when its key is absent.
        boolean savedState = prefs.getBoolean("pos_fake", true);


        activity.showUnconfirmed = savedState;

        savedState = prefs.getBoolean("pos_stac_camera", true);

        activity.showStaticCameras = savedState;

        savedState = prefs.getBoolean("pos_stac_post", true);

        activity.showPolicePosts = savedState;

        savedState = prefs.getBoolean("pos_mobil_camera", true);

        activity.showMobileCameras = savedState;

        savedState = prefs.getBoolean("pos_patrul_dps", true);

        activity.showPatrols = savedState;

        savedState = prefs.getBoolean("pos_dtp", true);

        activity.showAccidents = savedState;

        savedState = prefs.getBoolean("pos_vesi", true);

        activity.showWeighing = savedState;

        savedState = prefs.getBoolean("pos_remont", true);

        activity.showRoadworks = savedState;

        savedState = prefs.getBoolean("pos_text", true);

        activity.showNotes = savedState;

        // Each shown category maps to 0, and a hidden one gets its fixed nonzero code (19, 9, 30
        // or 40) in its own field.
        savedState = activity.showStaticCameras;

        if (savedState != false) {
            activity.hiddenStaticTypes = 0;
        } else {
            activity.hiddenStaticTypes = 19;
        }


        savedState = activity.showPolicePosts;

        if (savedState != false) {
            activity.hiddenPostType = 0;
        } else {
            activity.hiddenPostType = 9;
        }


        savedState = activity.showMobileCameras;

        if (savedState != false) {
            activity.hiddenMobileCameraType = 0;
        } else {
            activity.hiddenMobileCameraType = 30;
        }


        savedState = activity.showPatrols;

        if (savedState != false) {
            activity.hiddenPatrolType = 0;
        } else {
            activity.hiddenPatrolType = 40;
        }



        // The profile-opening click listeners set forceRefresh. When it is true, this run skips
        // redrawMarkers(true) once and clears the flag; otherwise markers are redrawn.
        savedState = activity.forceRefresh;

        if (savedState == false) {
            activity.redrawMarkers(true);
        } else {
            activity.forceRefresh = false;
        }

        SharedPreferences preferences = activity.prefs;

        // When energysaveint is stored, it is read into energySaveMode. When it is absent, 1 is
        // written, matching the start of EnergySaveToggle's cycle, and energySaveMode keeps its
        // current value.
        savedState = preferences.contains("energysaveint");

        // если параметр уже сохранён - читаем его
        if (savedState != false) {
            preferences = activity.prefs;

            int value = preferences.getInt("energysaveint", 1);

            activity.energySaveMode = value;
        } else {
            // создаем его
            SharedPreferences.Editor editor = activity.prefs.edit();
            // устанавливаем значение
            editor.putInt("energysaveint", 1);
            // и сохраняем
            editor.apply();
        }



        preferences = activity.prefs;

        // hidebutton and maptilt follow the same pattern: a stored value is read into isCompact or
        // tiltEnabled, and otherwise false is written and the field is left unchanged.
        boolean saved = preferences.contains("hidebutton");

        if (saved != false) {
            preferences = activity.prefs;

            boolean enabledState = preferences.getBoolean("hidebutton", false);

            activity.isCompact = enabledState;
        } else {
            AppUtils.putBoolean(activity.prefs, "hidebutton", false);
        }

        preferences = activity.prefs;

        saved = preferences.contains("maptilt");

        if (saved != false) {
            preferences = activity.prefs;

            boolean enabledState = preferences.getBoolean("maptilt", false);

            activity.tiltEnabled = enabledState;
        } else {
            AppUtils.putBoolean(activity.prefs, "maptilt", false);
        }


        SharedPreferences pref = activity.prefs;

        // zoomlevel defaults to 13. hasSavedZoom becomes true only when the key already existed,
        // so on the first run the 13 written here is not applied to savedZoom.
        saved = pref.contains("zoomlevel");

        if (saved != false) {
            pref = activity.prefs;

            int zoom = pref.getInt("zoomlevel", 13);

            activity.savedZoom = zoom;
            activity.hasSavedZoom = true;
        } else {
            SharedPreferences.Editor editor = activity.prefs.edit();

            editor.putInt("zoomlevel", 13);

            editor.apply();
        }



        // Вызываем метод для проверки соединения с интернетом
        boolean isNetworkConnected = activity.isNetworkConnected();

        // The alert is posted to the UI thread only when there is no connection and
        // noInternetAlertShown is still false. NoInternetAlertRunnable sets that flag when it
        // shows the dialog.
        if (!isNetworkConnected) {

            savedState = activity.noInternetAlertShown;

            if ((savedState == false)) {
                NoInternetAlertRunnable runnable = new NoInternetAlertRunnable(activity);
                activity.runOnUiThread(runnable);
            }
        }

        savedState = activity.hasCoordinates;

        // Registration runs only when both hasCoordinates and profileOpened are true. Clearing
        // profileOpened at the end limits it to once each time that flag is set.
        if ((savedState != false)) {
            savedState = activity.profileOpened;

            if ((savedState != false)) {
                Main_Activity.RegisterUserTask task = new Main_Activity.RegisterUserTask(activity);
                // The task receives latitude then longitude as boxed Doubles, taken from the
                // current position.
                Double[] doubles = new Double[2];

                doubles[0] = Double.valueOf(activity.currentLat);
                doubles[1] = Double.valueOf(activity.currentLng);

                task.execute(doubles);

                MainEventListener mainEventListener = MainEventListener.instance;

                // The new client is stored in activity.billingClient before a
                // MainSubscriptionListener for this activity is passed to it.
                c.a.a.a.d_2 client = new c.a.a.a.d_2(true, activity, mainEventListener);

                activity.billingClient = client;

                client.e(new MainSubscriptionListener(activity));

                activity.profileOpened = false;
            }
        }
    }
}
