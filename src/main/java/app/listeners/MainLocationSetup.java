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
        if (!activity.startedTracking) {
            new Thread(new EmptyMainTask(activity)).start();
            activity.startedTracking = true;
        }

        activity.locationClient = new c.c.b.a.i.a_2(activity);
        activity.connectionListener = new LocationUpdateCallback(activity);
        activity.locationRequest = new LocationRequest();
        activity.locationRequest.b = 100;

        long interval = 1000L;
        LocationRequest.y(interval);
        activity.locationRequest.c_4 = interval;
        if (!activity.locationRequest.e) {
            double fastestInterval = interval;
            fastestInterval /= 6.0;
            activity.locationRequest.d = (long) fastestInterval;
        }

        LocationRequest.y(interval);
        activity.locationRequest.e = true;
        activity.locationRequest.d = interval;

        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (activity.locationRequest != null) {
            requests.add(activity.locationRequest);
        }
        activity.locationSettingsRequest = new c.c.b.a.i.d_2(requests, false, false, null);

        if (!activity.locationUpdatesRequested) {
            activity.requestLocationUpdates();
        }

        if (activity.permissionCheckPending) {
            activity.checkLocationPermission();
            activity.permissionCheckPending = false;
        }

        // берет ссылку на shared preferences приложения
        // таким образом можно получить доступ к значениям режимов из настроек
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        activity.trafficEnabled = prefs.getBoolean("ProbkiInfo", true);

        // если карта не проинициализирована - пропускаем
        if (activity.googleMap != null) {
            activity.runOnUiThread(new TrafficLayerTask(activity));
        }

        // считывает настроечку из пользовательских настроек приложения
        activity.voiceEnabled = prefs.getBoolean("Voice", true);

        boolean speedThresholdOn = prefs.getBoolean("PorogSkorosti", false);

        if (!speedThresholdOn) {
            activity.minSpeedToShow = 0f;
        } else {
            // считывает порог скорости из настроек
            String speedThreshold = prefs.getString("RazmerSkorosti", "0");

            // проверяет наличие значения из настроек
            if (speedThreshold.length() > 0) {
                activity.minSpeedToShow = Float.parseFloat(speedThreshold);
            }
        }

        // считывает настроечку из настроек пользователя
        activity.notificationsEnabled = prefs.getBoolean("Opoveshenie", true);

        String unitSetting = prefs.getString("EdinicaIzmereniaSkorosti", "1.");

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

        activity.showUnconfirmed = prefs.getBoolean("pos_fake", true);
        activity.showStaticCameras = prefs.getBoolean("pos_stac_camera", true);
        activity.showPolicePosts = prefs.getBoolean("pos_stac_post", true);
        activity.showMobileCameras = prefs.getBoolean("pos_mobil_camera", true);
        activity.showPatrols = prefs.getBoolean("pos_patrul_dps", true);
        activity.showAccidents = prefs.getBoolean("pos_dtp", true);
        activity.showWeighing = prefs.getBoolean("pos_vesi", true);
        activity.showRoadworks = prefs.getBoolean("pos_remont", true);
        activity.showNotes = prefs.getBoolean("pos_text", true);

        if (activity.showStaticCameras) {
            activity.hiddenStaticTypes = 0;
        } else {
            activity.hiddenStaticTypes = 19;
        }

        if (activity.showPolicePosts) {
            activity.hiddenPostType = 0;
        } else {
            activity.hiddenPostType = 9;
        }

        if (activity.showMobileCameras) {
            activity.hiddenMobileCameraType = 0;
        } else {
            activity.hiddenMobileCameraType = 30;
        }

        if (activity.showPatrols) {
            activity.hiddenPatrolType = 0;
        } else {
            activity.hiddenPatrolType = 40;
        }

        if (!activity.forceRefresh) {
            activity.redrawMarkers(true);
        } else {
            activity.forceRefresh = false;
        }

        // если параметр уже сохранён - читаем его
        if (activity.prefs.contains("energysaveint")) {
            activity.energySaveMode = activity.prefs.getInt("energysaveint", 1);
        } else {
            // создаем его
            SharedPreferences.Editor editor = activity.prefs.edit();
            // устанавливаем значение
            editor.putInt("energysaveint", 1);
            // и сохраняем
            editor.apply();
        }

        if (activity.prefs.contains("hidebutton")) {
            activity.isCompact = activity.prefs.getBoolean("hidebutton", false);
        } else {
            AppUtils.putBoolean(activity.prefs, "hidebutton", false);
        }

        if (activity.prefs.contains("maptilt")) {
            activity.tiltEnabled = activity.prefs.getBoolean("maptilt", false);
        } else {
            AppUtils.putBoolean(activity.prefs, "maptilt", false);
        }

        if (activity.prefs.contains("zoomlevel")) {
            activity.savedZoom = activity.prefs.getInt("zoomlevel", 13);
            activity.hasSavedZoom = true;
        } else {
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putInt("zoomlevel", 13);
            editor.apply();
        }

        // Вызываем метод для проверки соединения с интернетом
        if (!activity.isNetworkConnected()) {
            if (!activity.noInternetAlertShown) {
                activity.runOnUiThread(new NoInternetAlertRunnable(activity));
            }
        }

        if (activity.hasCoordinates) {
            if (activity.profileOpened) {
                new Main_Activity.RegisterUserTask(activity).execute(activity.currentLat, activity.currentLng);

                MainEventListener mainEventListener = MainEventListener.instance;

                c.a.a.a.d_2 client = new c.a.a.a.d_2(true, activity, mainEventListener);

                activity.billingClient = client;

                client.e(new MainSubscriptionListener(activity));

                activity.profileOpened = false;
            }
        }
    }
}
