/*
 * Drives the main map screen: onCreate wires views and listeners, and each onResume restores
 * location, settings and the map before markers are drawn. Marker data comes from static AsyncTask
 * classes that POST forms built by form() to paths under serverUrl. The results go to showMarkers,
 * which filters them by the user's type settings and fills markerList and mapMarkers in step, so
 * selectMarker can map a tapped marker back to its JSON. fillSheet copies the chosen item into the
 * selection fields that sheet actions, links and profile openings read later. Actions pass through
 * showActionConfirm and pendingAction to ActionTask, and every MarkerPostTask then reloads markers
 * around the driver.
 */
package tat.example.ildar.seer;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;

import app.listeners.AvatarRenderer;
import app.listeners.BottomSheetStateCallback;
import app.listeners.EmptyMainTask;
import app.listeners.DynamicLinkFailureListener;
import app.listeners.IntentUriResultCallback;
import app.listeners.LikeAppClickListener;
import app.listeners.LikeAppDismissListener;
import app.listeners.LocationSettingsListener;
import app.listeners.MainAdsLayoutTask;
import app.listeners.MainPayClickListener;
import app.listeners.MainCancelClickListener;
import app.listeners.MainDialogClickListener;
import app.listeners.MainDialogShowListener;
import app.listeners.MainInitTask;
import app.listeners.MainLocationSetup;
import app.listeners.MainLocationSuccessListener;
import app.listeners.MainRefreshTask;
import app.listeners.MainStartupTask;
import app.listeners.MapFragmentLoader;
import app.listeners.MarkerAnimationUpdateListener;
import app.listeners.RateAppDeclineClickListener;
import app.listeners.RateAppDialogClickListener;
import app.listeners.ReloadClickListener;
import app.listeners.ImageUploadConfirmListener;
import app.listeners.TellFriendsDialogListener;
import app.listeners.ToastMessageTask;
import app.listeners.ToastShower;
import app.util.AppUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Главный экран: карта с метками (посты и патрули ДПС, камеры, ДТП, весовой контроль, ремонт, заметки),
 * положение и скорость водителя, оповещения о приближении, шторка с данными выбранной метки.
 * Слушатели экрана живут в app.listeners и получают эту активность.
 */
public class Main_Activity extends AppCompatActivity {

    /**
     * Request code for picking a photo; onActivityResult treats a result as a picked image only
     * when it carries this code, RESULT_OK and non-null data with a Uri.
     */
    public static final int IMAGE_REQUEST_CODE = 10;

    //карта и камера
    public c.c.b.a.j.b_2 googleMap;
    public c.c.b.a.j.b_2.a_2 mapListener;
    public c.c.b.a.j.i.e_2 secondaryMarker;
    public c.c.b.a.j.i.e_2 firstMarker;
    public c.c.b.a.j.i.e_2 secondMarker;
    public c.c.b.a.j.i.e_2 thirdMarker;
    public c.c.b.a.j.i.b_2 markerCircle;
    /**
     * Starting zoom; onResume overwrites it with savedZoom whenever googleMap is still null, so a
     * fresh map starts from the saved level.
     */
    public float cameraZoom = 13;
    public float bearing;
    public float cameraTilt;
    public int savedZoom = 13;
    public boolean hasSavedZoom;
    public boolean saveZoomPending;
    public boolean cameraMoving;
    public boolean cameraPlaced;
    public boolean cameraMovedByUser;
    public double cameraLatitude;
    public double cameraLongitude;
    public double lastLatitude;
    public double lastLongitude;
    public double distanceFromLast;
    public boolean autoRefresh = true;
    public int requestCount = 1;
    public boolean resetRequestCount;
    public boolean markersSelectable;
    public boolean trafficEnabled;
    public int energySaveMode = 1;
    public boolean tiltEnabled;
    public boolean hasGeoPoint;
    public double fixedLat;
    public double fixedLon;

    //местоположение
    public c.c.b.a.i.a_2 locationClient;
    public LocationRequest locationRequest;
    public c.c.b.a.i.b_2 connectionListener;
    public c.c.b.a.i.d_2 locationSettingsRequest;
    public double currentLat;
    public double currentLng;
    public boolean hasCoordinates;
    public boolean startedTracking;
    public boolean locationUpdatesRequested;
    public boolean permissionCheckPending;
    // режим кнопки местоположения: 1 выкл, 2 слежение с севером вверху, 3 слежение по курсу
    public int locationMode = 2;
    public boolean followingLocation = true;
    public int followUpdates;

    //настройки пользователя и фильтры типов меток
    public boolean voiceEnabled;
    public float minSpeedToShow;
    public boolean notificationsEnabled;
    public boolean useMph;
    public String speedUnit = "";
    public boolean showUnconfirmed;
    public boolean showStaticCameras;
    public boolean showPolicePosts;
    public boolean showMobileCameras;
    public boolean showPatrols;
    public boolean showAccidents;
    public boolean showWeighing;
    public boolean showRoadworks;
    public boolean showNotes;
    public int hiddenStaticTypes;
    public int hiddenPostType;
    public int hiddenMobileCameraType;
    public int hiddenPatrolType;
    public int alertDistance = 250;

    //выбранная метка и шторка
    public BottomSheetBehavior bottomSheet;
    public LatLng markerPosition;
    /**
     * 0 means no marker is selected: resetSelection writes 0, showActionConfirm refuses to act on
     * 0, and LoadMarkersTask skips refilling the sheet when it is 0.
     */
    public int selectedMarkerId;
    public int selectedMarkerType;
    public int markerMode;
    public boolean isFarAway;
    public boolean isStaticMarker;
    public boolean imageUploaded;
    /**
     * Text attached to the next new marker or comment; LoadMarkersTask (when adding) and
     * CommentTask each reset it to "" right after posting.
     */
    public String pendingText = "";
    public String nickname = "";
    public boolean speedSent;
    public String serverUrl;

    //цели строк шторки (id пользователя или ссылка)
    public String markerTextLink = "";
    public String lastCommentLink = "";
    public String votesLink = "";
    public String upInfoText = "";
    public String lastCommentAuthorId = "";
    public String markerTarget = "";
    public String infoTextDown = "";
    public String infoTextUp = "";
    public String reportTarget = "";
    public String imageAuthorId = "";
    public String authorId = "";
    public String avatarAuthorId = "";
    public String routeInfoText = "";
    public String secondRouteInfoText = "";
    public String extraInfoText = "";
    public String speedClearTarget = "";

    //ссылки
    public String shareMarkerId;
    public String shareMarkerType;
    public String shareLat;
    public String shareLon;
    public String shareText = "";
    public String linkMessageId = "";
    public boolean linkCommentsPending;
    public String linkMarkerId = "";
    public String linkLat;
    public String linkLon;
    public boolean linkMarkerPending;

    //состояние экрана
    public boolean isInBackground;
    public boolean forceRefresh;
    public boolean isCompact;
    public boolean settingsMenuShown;
    public int animationDuration;
    public boolean hintSuppressed;
    public boolean noInternetAlertShown;
    public boolean profileOpened;
    public boolean ttsPending = true;
    public boolean ttsReady;
    public String pendingToast = "";
    public Toast infoToast;
    public SharedPreferences prefs;
    public int launchCount;
    public boolean tellFriendsStored;
    public boolean likesApp;
    public boolean appRated;

    //звук, биллинг, аналитика
    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public int alertSoundId;
    public MediaPlayer mediaPlayer;
    public TextToSpeech tts;
    public FirebaseAnalytics analytics;
    public Bundle analyticsParams = new Bundle();
    public c.a.a.a.d_2 billingClient;
    public boolean subscribed;
    public boolean adsDisabled;
    public boolean premiumEnabled;
    public boolean billingQueryFailed;

    //метки на карте: данные с сервера и маркеры, в том же порядке; метки, о которых уже предупредили
    public final ArrayList<JSONObject> markerList = new ArrayList<>();
    /** Все метки последней загрузки, и те, что скрыты фильтрами. */
    public ArrayList<JSONObject> loadedMarkers = new ArrayList<>();
    /**
     * Entry i is the map object drawn for markerList entry i; showMarkers clears and refills both
     * lists together, and selectMarker depends on that index pairing.
     */
    public final ArrayList<c.c.b.a.j.i.e_2> mapMarkers = new ArrayList<>();
    public final HashSet<String> alertedMarkers = new HashSet<>();
    // выбранная для метки фотография и действие, ждущее подтверждения
    private Uri pickedImage;
    /**
     * Holds {marker id, target, action code} between showActionConfirm and onActionConfirmed, in
     * the order ActionTask posts them as marker_id, target and action; null means nothing is
     * waiting.
     */
    private String[] pendingAction;

    //кнопки и надписи
    public View signImage, addSignImage, menuButton, dpsButton, cameraButton, deleteButton, locationButton;
    public View zoomInButton, zoomOutButton, layersButton, userCountButton, modeButton, settingsMenuButton;
    public View hideButton, medalButton, tiltButton, questionButton;
    public View speedLabel, distanceLabel, distanceView, speedUnitLabel, approxSpeedView, avtoUraganLabel;
    //шторка
    public View sheetToggleButton, closeButton, confirmButton, addCommentSheetButton, speedButton, shareSheetView;
    public View votesView, authorView1, authorView2, authorView3, authorView4, authorView5, authorView6;
    public View authorView7, authorView8, authorView9, authorView10;
    public View avatarView1, avatarView2, avatarView3, avatarView4, avatarView5, avatarView8, avatarView10;
    public View avatarImage, avatarImage2, arrowView, secondRouteButton, routeButton, goneButton;
    public View wrongPlaceButton, wrongTypeButton, duplicateButton, stillButton, speedClearButton;
    public View reportButton, sheetDeleteButton, markerImageView, settingsMenu, subscribeButton, progressBar;
    public EditText commentField;
    public EditText commentEditText;

    /**
     * Views are looked up before MainInitTask runs, and the launch-count prompts are chosen last;
     * at most one of the three prompts appears per launch because they form a single else-if
     * chain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // Private preferences file whose "likeapp", "likeappsuccessful" and "tellfriends" entries
        // decide which prompt below may appear.
        prefs = getSharedPreferences("seer_main", MODE_PRIVATE);
        analytics = FirebaseAnalytics.getInstance(this);
        mapListener = new CancelCallback(this);
        // Every server request in this class appends a script path to serverUrl, so it is set
        // before any task can start.
        serverUrl = AppUtils.serverUrl("http://203.0.113.1/");

        //шторка с данными метки
        View sheet = findViewById(R.id.markerSheet);
        bottomSheet = BottomSheetBehavior.from(sheet);
        bottomSheet.setHideable(true);
        // The sheet starts hidden and may be hidden again; fillSheet makes its view visible and
        // selectMarker collapses it into view.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.addBottomSheetCallback(new BottomSheetStateCallback(this));
        sheetToggleButton = findViewById(R.id.sheetToggle);
        closeButton = findViewById(R.id.sheetClose);
        confirmButton = findViewById(R.id.sheetConfirm);
        addCommentSheetButton = findViewById(R.id.sheetComment);
        speedButton = findViewById(R.id.sheetSpeed);
        shareSheetView = findViewById(R.id.sheetShare);
        votesView = findViewById(R.id.sheetAuthor);
        authorView1 = findViewById(R.id.authorView1);
        authorView2 = findViewById(R.id.authorView2);
        authorView3 = findViewById(R.id.authorView3);
        authorView4 = findViewById(R.id.authorView4);
        authorView5 = findViewById(R.id.authorView5);
        authorView6 = findViewById(R.id.authorView6);
        authorView7 = findViewById(R.id.authorView7);
        authorView8 = findViewById(R.id.authorView8);
        authorView9 = findViewById(R.id.authorView9);
        authorView10 = findViewById(R.id.authorView10);
        avatarView1 = findViewById(R.id.avatarView1);
        avatarView2 = findViewById(R.id.avatarView2);
        avatarView3 = findViewById(R.id.avatarView3);
        avatarView4 = findViewById(R.id.avatarView4);
        avatarView5 = findViewById(R.id.avatarView5);
        avatarView8 = findViewById(R.id.avatarView8);
        avatarView10 = findViewById(R.id.avatarView10);
        avatarImage = findViewById(R.id.avatarImage);
        avatarImage2 = findViewById(R.id.avatarImage2);
        arrowView = findViewById(R.id.arrowView);
        secondRouteButton = findViewById(R.id.secondRouteButton);
        routeButton = findViewById(R.id.routeButton);
        goneButton = findViewById(R.id.actionGone);
        wrongPlaceButton = findViewById(R.id.actionPlace);
        wrongTypeButton = findViewById(R.id.actionType);
        duplicateButton = findViewById(R.id.actionDouble);
        stillButton = findViewById(R.id.actionStill);
        speedClearButton = findViewById(R.id.actionSpeedClear);
        reportButton = findViewById(R.id.actionReport);
        sheetDeleteButton = findViewById(R.id.actionDelete);
        markerImageView = findViewById(R.id.markerImage);
        settingsMenu = findViewById(R.id.settingsMenu);
        subscribeButton = findViewById(R.id.subscribeButton);
        progressBar = findViewById(R.id.progressBar);
        subscribeButton.setOnClickListener(new MainPayClickListener(this));

        //кнопки, звуки, биллинг, голос, счётчик запусков
        new MainInitTask(this).run();
        // onCreate already runs on the UI thread, so runOnUiThread executes this task immediately
        // rather than queueing it.
        runOnUiThread(new MainAdsLayoutTask(this));

        //входящая ссылка (метка или сообщение)
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new IntentUriResultCallback(this))
                .addOnFailureListener(this, DynamicLinkFailureListener.INSTANCE);

        //просьбы после нескольких запусков: понравилось ли, оценка, рассказать друзьям
        if (launchCount >= 5 && !prefs.contains("likeapp")) {
            // Five or more launches with no stored "likeapp" answer: this question takes priority
            // over the other two prompts.
            new AlertDialog.Builder(this).setTitle(R.string.standart_alert_title)
                    .setMessage(R.string.map_like_app_text)
                    .setPositiveButton(R.string.map_yes_text, new LikeAppClickListener(this))
                    .setNegativeButton(R.string.map_no_text, new LikeAppDismissListener(this)).create().show();
        } else if (launchCount >= 10 && likesApp && !prefs.contains("likeappsuccessful")) {
            new AlertDialog.Builder(this).setTitle(R.string.standart_alert_title)
                    .setMessage(R.string.map_rate_app_text)
                    .setPositiveButton(R.string.ok_button_text, new RateAppDialogClickListener(this))
                    .setNegativeButton(R.string.cancel_button_text, new RateAppDeclineClickListener(this))
                    .create().show();
        } else if (launchCount >= 15 && launchCount % 15 == 0 && !prefs.getBoolean("tellfriends", false)) {
            new AlertDialog.Builder(this).setTitle(R.string.standart_alert_title)
                    .setMessage(R.string.map_tell_friends_text)
                    .setPositiveButton(R.string.ok_button_text, new TellFriendsDialogListener(this))
                    .setNegativeButton(R.string.cancel_button_text, new MainCancelClickListener(this))
                    .create().show();
        }
    }

    /**
     * Runs on every return to the screen: isInBackground is cleared first, then location setup and
     * startup run in order before the map loader.
     */
    @Override
    public void onResume() {
        super.onResume();
        isInBackground = false;
        //настройки, местоположение, сеть; затем карта
        new MainLocationSetup(this).run();
        runOnUiThread(new MainStartupTask(this));
        // Without a map yet, the first camera move will use savedZoom instead of whatever
        // cameraZoom held.
        if (googleMap == null) {
            cameraZoom = savedZoom;
        }
        // The loader runs before the refresh is posted; posting to the decor view queues
        // MainRefreshTask on the main thread, so it runs after onResume returns, not inside it.
        new MapFragmentLoader(this).run();
        //после готовности карты: вид карты по настройкам
        getWindow().getDecorView().post(new MainRefreshTask(this));
    }

    @Override
    public void onPause() {
        // Already on the UI thread, so the task runs at once, before super.onPause.
        runOnUiThread(new EmptyMainTask(this));
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Each player may still be null if setup never created it; all three are released before
        // super.onDestroy.
        if (tts != null) {
            tts.shutdown();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Request 101 only raises permissionCheckPending, whatever the result code. An image pick
     * stores its Uri in pickedImage, which the upload tasks read, and asks for confirmation before
     * anything is sent.
     */
    @Override
    public void onActivityResult(int code, int result, Intent data) {
        super.onActivityResult(code, result, data);
        if (code == 101) {
            //настройки местоположения включены: проверить разрешение при следующем запуске
            permissionCheckPending = true;
        } else if (code == IMAGE_REQUEST_CODE && result == RESULT_OK && data != null && data.getData() != null) {
            pickedImage = data.getData();
            new AlertDialog.Builder(this).setTitle(R.string.alert_image_title)
                    .setMessage(R.string.map_send_marker_image_text)
                    .setPositiveButton(R.string.ok_button_text, new ImageUploadConfirmListener(this))
                    .setNegativeButton(R.string.cancel_button_text, new MainCancelClickListener(this))
                    .create().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
        // Code 1 is the request code used by checkLocationPermission, and only the first result
        // (fine location, first in that array) is checked. The flag is cleared before requesting,
        // so it turns true again only when onLocationUpdatesRequested runs.
        if (code == 1 && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            locationUpdatesRequested = false;
            requestLocationUpdates();
        }
    }

    // ---------- звуки и сообщения ----------

    public void playClickSound() {
        // Quiet click at 12 percent volume on both channels, priority 1, played once at normal
        // rate; soundPool is only touched when soundEnabled is set.
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }

    public void playSound() {
        // Same call as the click but at full volume on both channels.
        if (soundEnabled) {
            soundPool.play(alertSoundId, 1f, 1f, 1, 0, 1f);
        }
    }

    /** После нажатия кнопки карты: показывает отложенное сообщение, если оно есть. */
    public void showPendingToast() {
        // A null and an empty message both mean nothing is pending.
        if (pendingToast != null && !pendingToast.equals("")) {
            runOnUiThread(new ToastMessageTask(this, pendingToast));
        }
    }

    /**
     * Lets code on any thread queue a ToastShower on the main thread instead of showing the toast
     * directly.
     */
    public void showOnUiThread(String message) {
        runOnUiThread(new ToastShower(this, message));
    }

    // ---------- местоположение ----------

    /** Проверка настроек местоположения; при успехе регистрируются обновления. */
    public void requestLocationUpdates() {
        // locationSettingsRequest must already be built; both listeners are registered with this
        // activity, so the Tasks API detaches them when the activity stops.
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new MainLocationSuccessListener(this))
                .addOnCompleteListener(this, new LocationSettingsListener(this));
    }

    public void checkLocationPermission() {
        // The request is made only when neither fine nor coarse location is granted; holding
        // either one skips it. Code 1 is matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /** Обновления местоположения зарегистрированы. */
    public void onLocationUpdatesRequested() {
        locationUpdatesRequested = true;
    }

    public boolean isNetworkConnected() {
        // A missing ConnectivityManager and no active network both count as offline.
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Перерисовывает метки с текущими фильтрами настроек (после возврата на экран). */
    public void redrawMarkers(boolean redraw) {
        // Redraws only when asked, with a map present and a previous load to replay; otherwise the
        // map stays as it is.
        if (redraw && googleMap != null && !loadedMarkers.isEmpty()) {
            showMarkers(loadedMarkers);
        }
    }

    public double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        // Location.distanceBetween writes the distance in metres into result[0]; one slot is
        // enough when bearings are not wanted.
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    // ---------- камера и вид карты ----------

    /** Камера в точку: (цель, поворот, масштаб, наклон). */
    public void moveCamera(LatLng target, float bearing, float zoom, float tilt) {
        // Calls made before the map exists are dropped silently.
        if (googleMap == null) {
            return;
        }
        try {
            // This method takes (target, bearing, zoom, tilt), but the CameraPosition constructor
            // takes (target, zoom, tilt, bearing), so the arguments are reordered here. The
            // checked RemoteException is rethrown as the unchecked RuntimeRemoteException.
            googleMap.a.b4(c.c.b.a.c.a_2.B1().n2(new CameraPosition(target, zoom, tilt, bearing)));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void applyDayMapStyle() {
        // Requires googleMap to be set; applyEnergySaveMode checks that before choosing a style.
        googleMap.e(c.c.b.a.j.i.d_2.y(this, R.raw.day_style_json));
    }

    public void applyNightMapStyle() {
        googleMap.e(c.c.b.a.j.i.d_2.y(this, R.raw.night_style_json));
    }

    /** Ночной вид: спутниковый снимок вместо схемы. */
    public void applySatelliteMapType() {
        googleMap.f(2);
    }

    /** Наклон карты включить. */
    public void enableTilt() {
        tiltEnabled = true;
        // 60 degrees; tiltCamera applies it at once while keeping the current target, bearing and
        // zoom.
        cameraTilt = 60;
        tiltCamera();
    }

    /** Наклон карты выключить. */
    public void disableTilt() {
        tiltEnabled = false;
        cameraTilt = 0;
        tiltCamera();
    }

    /**
     * Reads the current camera position and re-applies it with only the tilt replaced by
     * cameraTilt; without a map nothing happens.
     */
    private void tiltCamera() {
        if (googleMap != null) {
            CameraPosition position = googleMap.getCameraPosition();
            moveCamera(position.target, position.bearing, position.zoom, cameraTilt);
        }
    }

    public void hideControls() {
        isCompact = true;
        // Six controls are hidden, the question button among them.
        for (View view : new View[]{zoomInButton, zoomOutButton, userCountButton, medalButton, questionButton, settingsMenuButton}) {
            view.setVisibility(View.GONE);
        }
    }

    public void showControls() {
        isCompact = false;
        // Only five come back here; the question button returns separately, and only when
        // hintSuppressed is false.
        for (View view : new View[]{zoomInButton, zoomOutButton, userCountButton, medalButton, settingsMenuButton}) {
            view.setVisibility(View.VISIBLE);
        }
        if (!hintSuppressed) {
            questionButton.setVisibility(View.VISIBLE);
        }
    }

    /** Режим 2 кнопки местоположения переходит в 3: слежение по курсу движения. */
    public void startCourseMode() {
        locationMode = 3;
        locationButton.setBackgroundResource(R.drawable.location_course);
        // Course mode always resumes following the driver.
        followingLocation = true;
    }

    /** Восстанавливает кнопки и наклон из настроек (при запуске). */
    public void updateUiState() {
        // Re-applies compact mode from isCompact and derives the tilt from tiltEnabled, using the
        // same 60 or 0 as enableTilt and disableTilt, but without moving the camera.
        if (isCompact) {
            hideControls();
        }
        cameraTilt = tiltEnabled ? 60 : 0;
    }

    /** Вид карты (режим энергосбережения) и пробки по сохранённым настройкам, когда карта готова. */
    public void applyEnergySaveMode() {
        if (googleMap == null) {
            return;
        }
        // Mode 1 gives the night style, 2 the day style, 3 satellite; any other value leaves the
        // map unchanged.
        if (energySaveMode == 1) {
            applyNightMapStyle();
        } else if (energySaveMode == 2) {
            applyDayMapStyle();
        } else if (energySaveMode == 3) {
            applySatelliteMapType();
        }
    }

    /** Альбомная ориентация: колонка кнопок справа становится строкой. */
    public void relayoutButtons() {
        LinearLayout panel = findViewById(R.id.rightPanel);
        // Only switches the panel to horizontal; nothing here switches it back.
        panel.setOrientation(LinearLayout.HORIZONTAL);
    }

    // ---------- метки ----------

    /** Отправляет метку (flag 0: новая метка типа type) или голос "ещё стоит" (flag 1) и загружает метки заново. */
    public void sendMarkerRequest(double lat, double lng, int type, int flag, int markerId) {
        // All five values travel as Doubles because LoadMarkersTask takes Double...; type, flag
        // and markerId are turned back into ints with intValue() on the background thread.
        // Example: (lat, lng, 40, 0, 0) posts a new type-40 marker and then loads markers around
        // the driver.
        new LoadMarkersTask(this).execute(lat, lng, (double) type, (double) flag, (double) markerId);
    }

    /** Ставит метки на карту, пропуская типы, выключенные в настройках. */
    void showMarkers(ArrayList<JSONObject> list) {
        // Keeps the unfiltered list so redrawMarkers can filter it again later; googleMap must be
        // non-null here.
        loadedMarkers = list;
        markerList.clear();
        mapMarkers.clear();
        try {
            // Clearing the map removes every drawn object, including the selection circle, which
            // is why markerCircle is dropped below.
            googleMap.a.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        markerCircle = null;
        for (JSONObject item : list) {
            int type = item.optInt("tp");
            // Skipped types: every static type under 30 except 9 when hiddenStaticTypes is 19; any
            // type equal to one of the three hidden-type fields; 45 when hiddenPatrolType is 40;
            // and 50, 60, 70 and 80 when their show flags are off. Example: type 12 with
            // hiddenStaticTypes 19 is skipped, while type 9 is kept unless hiddenPostType is 9.
            if ((type < 30 && type != 9 && hiddenStaticTypes == 19) || type == hiddenPostType || type == hiddenMobileCameraType
                    || type == hiddenPatrolType || (type == 45 && hiddenPatrolType == 40) || (type == 50 && !showAccidents)
                    || (type == 60 && !showWeighing) || (type == 70 && !showRoadworks) || (type == 80 && !showNotes)) {
                continue;
            }
            c.c.b.a.j.i.f_2 options = new c.c.b.a.j.i.f_2();
            options.position(new LatLng(item.optDouble("lt"), item.optDouble("ln")));
            // Both lists grow together here, which keeps their indexes paired.
            markerList.add(item);
            mapMarkers.add(googleMap.a(options));
        }
        markersSelectable = true;
    }

    public void selectMarker(c.c.b.a.j.i.e_2 marker) {
        // Uses the index pairing built in showMarkers; a marker not created there gives -1 and is
        // ignored.
        int index = mapMarkers.indexOf(marker);
        if (index < 0) {
            return;
        }
        // fillSheet must run first because it sets markerPosition, which the animation listener
        // below receives.
        fillSheet(markerList.get(index));
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        //пульсирующий круг вокруг выбранной метки
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 60f);
        // The value runs from 0 to 60 over 600 ms, and the listener gets each step together with
        // the marker position.
        animator.setDuration(600);
        animator.addUpdateListener(new MarkerAnimationUpdateListener(this, markerPosition));
        animator.start();
    }

    /** Заполняет шторку данными метки. */
    void fillSheet(JSONObject item) {
        findViewById(R.id.markerSheet).setVisibility(View.VISIBLE);
        selectedMarkerId = item.optInt("id");
        selectedMarkerType = item.optInt("tp");
        markerPosition = new LatLng(item.optDouble("lt"), item.optDouble("ln"));
        // A non-zero "ph" gives mode 1, which loads the marker photo below; zero or missing gives
        // mode 2 and an empty image.
        markerMode = item.optInt("ph") != 0 ? 1 : 2;
        isStaticMarker = selectedMarkerType < 30;
        // Distance in metres, or 0 when the driver has no position fix.
        double distance = hasCoordinates ? distanceBetween(currentLat, currentLng, markerPosition.latitude, markerPosition.longitude) : 0;
        // Far means an unknown position or more than 15 km away: 16000 m gives true, 9000 m gives
        // false.
        isFarAway = !hasCoordinates || distance > 15000;
        String author = item.optString("au");
        String name = item.optString("an");
        // These ids and targets are what the sheet's rows open later; clearAllInfo resets the same
        // fields.
        authorId = author;
        avatarAuthorId = author;
        imageAuthorId = author;
        lastCommentAuthorId = item.optString("ca");
        markerTarget = String.valueOf(selectedMarkerId);
        reportTarget = markerTarget;
        speedClearTarget = markerTarget;
        // link() cuts the first URL out of the marker text and out of the last comment, or gives
        // "" when there is none.
        markerTextLink = link(item.optString("tx"));
        lastCommentLink = link(item.optString("ct"));
        ((TextView) sheetToggleButton).setText(getResources().getString(typeName(selectedMarkerType))
                + (hasCoordinates ? "  " + Math.round(distance) + " m" : ""));
        ((TextView) authorView1).setText(name.equals("") ? getResources().getString(R.string.anonim_text) : name);
        ((TextView) authorView2).setText(item.optString("tx"));
        ((TextView) votesView).setText(getResources().getString(R.string.map_votes_text, item.optString("vt")));
        ((TextView) addCommentSheetButton).setText(getResources().getString(R.string.map_comments_text, item.optString("cc")));
        ((TextView) authorView4).setText(item.optString("ct"));
        // The last-comment author row and its avatar hide when "ca" is empty.
        authorView5.setVisibility(lastCommentAuthorId.equals("") ? View.GONE : View.VISIBLE);
        avatarView5.setVisibility(lastCommentAuthorId.equals("") ? View.GONE : View.VISIBLE);
        ((TextView) speedButton).setText(getResources().getString(R.string.map_speed_text, item.optString("sp")));
        try {
            // Avatars are drawn only for numeric author ids; a non-numeric "au" throws, and both
            // avatars are skipped. An empty name falls back to "?".
            long userId = Long.parseLong(author);
            new AvatarRenderer(this, (ImageView) avatarView1, userId, name.equals("") ? "?" : name).onError();
            if (!lastCommentAuthorId.equals("")) {
                new AvatarRenderer(this, (ImageView) avatarView5, Long.parseLong(lastCommentAuthorId), "?").onError();
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException ignored) {
        }
        if (markerMode == 1) {
            // The small photo's address is built from serverUrl and the selected marker id.
            Picasso.with(this).load(serverUrl + "images/marker/small/" + selectedMarkerId + ".jpg")
                    .into((ImageView) markerImageView);
        } else {
            ((ImageView) markerImageView).setImageResource(R.drawable.empty);
        }
    }

    private static String link(String text) {
        // Finds the first "http" and returns the text from there up to the first whitespace; "see
        // httpX now" gives "httpX", and text without "http" gives "".
        int start = text.indexOf("http");
        return start < 0 ? "" : text.substring(start).split("\\s")[0];
    }

    /** Название типа метки. */
    public static int typeName(int type) {
        // Type 9 is tested before the "< 30" range, so it is named as a post rather than a static
        // camera; unlisted types such as 80 get the fallback name.
        if (type == 9) {
            return R.string.map_type_police_post;
        } else if (type < 30) {
            return R.string.map_type_stac_camera;
        } else if (type == 30) {
            return R.string.marker_mobile_camera;
        } else if (type == 40) {
            return R.string.marker_mobile_dps;
        } else if (type == 45) {
            return R.string.marker_mobile_zona;
        } else if (type == 50) {
            return R.string.marker_mobile_dtp;
        } else if (type == 60) {
            return R.string.marker_mobile_vesi;
        } else if (type == 70) {
            return R.string.marker_mobile_remont;
        }
        return R.string.marker_mobile_text;
    }

    /** Убирает пульсирующий круг выбранной метки. */
    public void removeMarkerCircle() {
        // Nothing happens when no circle exists; the field is nulled afterwards, so a second call
        // does nothing.
        if (markerCircle != null) {
            try {
                markerCircle.a.d5(0);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            markerCircle = null;
        }
    }

    public void resetSelection() {
        // Clears only the selection fields; the target and link strings are reset by clearAllInfo.
        selectedMarkerId = 0;
        markerPosition = null;
        isFarAway = false;
        isStaticMarker = false;
        markerMode = 0;
    }

    /** Шторка скрыта: убрать индикатор загрузки и круг. */
    public void onSheetHidden() {
        progressBar.setVisibility(View.GONE);
        removeMarkerCircle();
    }

    /**
     * Static helper that resets the selection and every id and link string filled by fillSheet
     * back to "".
     */
    public static void clearAllInfo(Main_Activity activity) {
        activity.resetSelection();
        activity.markerTextLink = "";
        activity.lastCommentLink = "";
        activity.lastCommentAuthorId = "";
        activity.markerTarget = "";
        activity.authorId = "";
        activity.avatarAuthorId = "";
        activity.imageAuthorId = "";
        activity.reportTarget = "";
        activity.speedClearTarget = "";
    }

    /** Список типов новой метки открыт: шторка не должна его закрывать. */
    public void onMarkerDialogShown() {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /** Подтверждение действия над выбранной меткой (код действия для сервера). */
    public void showActionConfirm(String target, String code) {
        // With no selected marker, no dialog appears and pendingAction keeps its old value.
        if (selectedMarkerId == 0) {
            return;
        }
        pendingAction = new String[]{String.valueOf(selectedMarkerId), target, code};
        // The dialog text comes from the string resource named "map_action_" plus the action code,
        // looked up at run time.
        int message = getResources().getIdentifier("map_action_" + code, "string", getPackageName());
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.standart_alert_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok_button_text, new MainDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel_button_text, new MainDialogClickListener(this, 2)).create();
        dialog.setOnShowListener(new MainDialogShowListener(this));
        dialog.show();
    }

    public void onActionConfirmed() {
        playClickSound();
        // The null check keeps a repeated confirmation from sending the action twice, since
        // pendingAction is cleared right after the task starts.
        if (pendingAction != null) {
            new ActionTask(this).execute(pendingAction);
            pendingAction = null;
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void onActionCancelled() {
        playClickSound();
        pendingAction = null;
    }

    // ---------- переходы ----------

    public void openProfileScreen(String userId) {
        // Null, empty and "0" all mean no user, so nothing opens.
        if (userId == null || userId.equals("") || userId.equals("0")) {
            return;
        }
        Intent intent = new Intent(this, Other_Profile_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    public void openLink(String link) {
        if (link != null && !link.equals("")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }

    /** Ссылка в режиме: "1" — маршрут в навигаторе до точки ссылки, "2" — обычная ссылка. */
    public void openLinkWithMode(String link, String mode) {
        // Mode "1" routes to the selected marker's markerPosition, not to the link; with nothing
        // selected, or for any other mode, the plain link opens instead.
        if (mode.equals("1") && markerPosition != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="
                    + markerPosition.latitude + "," + markerPosition.longitude)));
        } else {
            openLink(link);
        }
    }

    public void openMenuScreen() {
        Intent intent = new Intent(this, Menu_Activity.class);
        intent.putExtra("server", 1);
        // The coordinates are sent as strings rather than doubles.
        intent.putExtra("lat", String.valueOf(currentLat));
        intent.putExtra("lon", String.valueOf(currentLng));
        startActivity(intent);
    }

    public void openPayScreen() {
        startActivity(new Intent(this, Pay_Activity.class));
    }

    public String getDeviceIdHash() {
        // Hashes ANDROID_ID with MD5 into 32 upper-case hex digits, two per byte. A null id is
        // hashed as the text "null", and any exception returns "".
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes())) {
                hash.append(String.format("%02X", b));
            }
            return hash.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---------- сервер ----------

    static FormBody.Builder form(Main_Activity activity) {
        // Each request starts with the user_id field from AppUtils.userId; callers add their own
        // fields before build().
        return new FormBody.Builder().add("user_id", AppUtils.userId(activity));
    }

    static JSONObject first(String response) {
        // Returns the first object of a JSON array response; an empty array, unparsable text or
        // the caught exceptions give null.
        try {
            JSONArray array = new JSONArray(new JSONTokener(response));
            return array.length() > 0 ? array.getJSONObject(0) : null;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Загрузка меток вокруг точки (lat, lon). С пятью параметрами (lat, lon, type, flag, markerId) сначала
     * отправляет новую метку (flag 0) или голос за метку markerId (flag 1), затем загружает метки вокруг водителя.
     */
    public static class LoadMarkersTask extends AsyncTask<Double, Void, String> {
        public final WeakReference<Main_Activity> activityRef;

        public LoadMarkersTask(Main_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(Double... params) {
            // With the activity gone or finishing, no request is sent, and onPostExecute stops
            // early for the same reason.
            Main_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            double lat = params[0];
            double lon = params[1];
            // Five parameters mean a write first: flag 1 votes for marker params[4], and any other
            // flag adds a marker of type params[2] with pendingText.
            if (params.length == 5) {
                if (params[3] == 1) {
                    AppUtils.post(activity.serverUrl + "markers/markers/vote_marker.php", form(activity)
                            .add("marker_id", String.valueOf(params[4].intValue())).build());
                } else {
                    AppUtils.post(activity.serverUrl + "markers/markers/add_marker.php", form(activity)
                            .add("lat", String.valueOf(lat)).add("lon", String.valueOf(lon))
                            .add("type", String.valueOf(params[2].intValue())).add("text", activity.pendingText).build());
                }
                activity.pendingText = "";
                // After a write, the load is centred on the driver, not on the point passed in.
                lat = activity.currentLat;
                lon = activity.currentLng;
            }
            // A pending link marker overrides both cases, so the load is centred on the linked
            // point and that marker can be found among the results.
            if (activity.linkMarkerPending) {
                //метка из входящей ссылки: метки вокруг её точки
                lat = Double.parseDouble(activity.linkLat);
                lon = Double.parseDouble(activity.linkLon);
            }
            return AppUtils.post(activity.serverUrl + "markers/markers/load_markers.php", form(activity)
                    .add("lat", String.valueOf(lat)).add("lon", String.valueOf(lon)).build());
        }

        @Override
        public void onPostExecute(String response) {
            Main_Activity activity = activityRef.get();
            // Results are dropped while the map is missing, because showMarkers draws on it.
            if (activity == null || activity.isFinishing() || activity.googleMap == null) {
                return;
            }
            activity.progressBar.setVisibility(View.GONE);
            // A null response shows a reload choice and leaves the current markers on the map.
            if (response == null) {
                //нет ответа: предложить загрузить заново
                AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.map_load_error_text)
                        .setItems(new CharSequence[]{activity.getResources().getString(R.string.map_reload_text),
                                activity.getResources().getString(R.string.cancel_button_text)},
                                new ReloadClickListener(activity)).create();
                dialog.setOnShowListener(new MainDialogShowListener(activity));
                dialog.show();
                return;
            }
            ArrayList<JSONObject> list = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(new JSONTokener(response));
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getJSONObject(i));
                }
            } catch (JSONException e) {
                // Malformed JSON also leaves the existing markers in place.
                e.printStackTrace();
                return;
            }
            activity.showMarkers(list);
            //открытая шторка показывает новые данные своей метки
            int selected = activity.selectedMarkerId;
            for (JSONObject item : activity.markerList) {
                if (selected != 0 && item.optInt("id") == selected) {
                    activity.fillSheet(item);
                }
                //метка из входящей ссылки
                if (activity.linkMarkerPending && item.optString("id").equals(activity.linkMarkerId)) {
                    activity.linkMarkerPending = false;
                    activity.fillSheet(item);
                    activity.followingLocation = false;
                    activity.locationMode = 1;
                    activity.locationButton.setBackgroundResource(R.drawable.location_disable);
                    activity.moveCamera(activity.markerPosition, 0, activity.cameraZoom, activity.cameraTilt);
                    activity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            // Cleared even without a match, so a linked marker is looked for in one load only.
            activity.linkMarkerPending = false;
            // Comments from a link open only after markers have loaded, and the flag is cleared
            // first so they open once.
            if (activity.linkCommentsPending) {
                //сообщение из входящей ссылки: его комментарии
                activity.linkCommentsPending = false;
                Intent intent = new Intent(activity, Comment_Activity.class);
                intent.putExtra("server", 1);
                intent.putExtra("messageId", activity.linkMessageId);
                activity.startActivity(intent);
            }
        }
    }

    /** Метки новой области, куда передвинули карту. */
    public static class LocationRequestTask extends LoadMarkersTask {
        public LocationRequestTask(Main_Activity activity) {
            super(activity);
        }
    }

    /** Сведения об области (путь path, по умолчанию area_info.php): число водителей вокруг. */
    public static class LocationInfoTask extends AsyncTask<Double, Void, String> {
        public final WeakReference<Main_Activity> activityRef;
        /**
         * Script name under markers/users/ that doInBackground posts to.
         */
        final String path;

        public LocationInfoTask(Main_Activity activity) {
            this(activity, "area_info.php");
        }

        LocationInfoTask(Main_Activity activity, String path) {
            activityRef = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        public String doInBackground(Double... params) {
            Main_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            // Sends params[0] and params[1] as lat and lon.
            return AppUtils.post(activity.serverUrl + "markers/users/" + path, form(activity)
                    .add("lat", String.valueOf(params[0])).add("lon", String.valueOf(params[1])).build());
        }

        @Override
        public void onPostExecute(String response) {
            Main_Activity activity = activityRef.get();
            // first() reduces the response to one row or null, so an empty or bad answer leaves
            // the count unchanged.
            JSONObject row = first(response);
            if (activity != null && row != null) {
                show(activity, row);
            }
        }

        /**
         * Subclasses override this to read more of the row; the base version only puts "uc" on the
         * user count button.
         */
        void show(Main_Activity activity, JSONObject row) {
            ((TextView) activity.userCountButton).setText(row.optString("uc"));
        }
    }

    /** Регистрация водителя в точке: ник и число водителей вокруг. */
    public static class RegisterUserTask extends LocationInfoTask {
        public RegisterUserTask(Main_Activity activity) {
            super(activity, "register_user.php");
        }

        @Override
        void show(Main_Activity activity, JSONObject row) {
            // Stores "nm" as the nickname before the base version shows the count.
            activity.nickname = row.optString("nm");
            super.show(activity, row);
        }
    }

    /** Запрос к метке (комментарий, скорость, действие), затем метки загружаются заново. */
    static class MarkerPostTask<P> extends AsyncTask<P, Void, String> {
        public final WeakReference<Main_Activity> activityRef;

        /** Метка, выбранная, когда пользователь отправил запрос. */
        final int markerId;

        MarkerPostTask(Main_Activity activity) {
            activityRef = new WeakReference<>(activity);
            // Captured at construction on the calling thread, so changing the selection before the
            // request runs does not change which marker is posted.
            markerId = activity.selectedMarkerId;
        }

        /**
         * The default sends nothing and returns null; ReloadTask relies on this and only gets the
         * reload in onPostExecute.
         */
        String send(Main_Activity activity, P[] params) {
            return null;
        }

        /**
         * Final so every subclass shares the activity check; each subclass puts its request in
         * send.
         */
        @SafeVarargs
        @Override
        public final String doInBackground(P... params) {
            Main_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            return send(activity, params);
        }

        @Override
        public void onPostExecute(String response) {
            Main_Activity activity = activityRef.get();
            // Reloads whatever the response was, but only with a position fix; two parameters make
            // LoadMarkersTask load without writing.
            if (activity != null && !activity.isFinishing() && activity.hasCoordinates) {
                new LoadMarkersTask(activity).execute(activity.currentLat, activity.currentLng);
            }
        }
    }

    /** Комментарий (pendingText) к выбранной метке. */
    public static class CommentTask extends MarkerPostTask<Void> {
        public CommentTask(Main_Activity activity) {
            super(activity);
        }

        @Override
        String send(Main_Activity activity, Void[] params) {
            // The marker id comes from the value captured at construction, not from the current
            // selection.
            String response = AppUtils.post(activity.serverUrl + "markers/comments/add_comment.php", form(activity)
                    .add("marker_id", String.valueOf(markerId)).add("text", activity.pendingText).build());
            // pendingText is reset after posting, whatever the outcome.
            activity.pendingText = "";
            return response;
        }
    }

    /** Ограничение скорости выбранной метки: lat, lon, speed. */
    public static class SpeedUpdateTask extends MarkerPostTask<String> {
        public SpeedUpdateTask(Main_Activity activity) {
            super(activity);
        }

        @Override
        String send(Main_Activity activity, String[] params) {
            // params must hold lat, lon and speed as strings, in that order.
            return AppUtils.post(activity.serverUrl + "markers/markers/marker_speed.php", form(activity)
                    .add("marker_id", String.valueOf(markerId)).add("lat", params[0]).add("lon", params[1])
                    .add("speed", params[2]).build());
        }
    }

    /** Подтверждённое действие над меткой: marker_id, target, action. */
    static class ActionTask extends MarkerPostTask<String> {
        ActionTask(Main_Activity activity) {
            super(activity);
        }

        @Override
        String send(Main_Activity activity, String[] params) {
            // params arrive from pendingAction as marker id, target and action code, so the id
            // posted here is the one stored at confirmation.
            return AppUtils.post(activity.serverUrl + "markers/markers/marker_action.php", form(activity)
                    .add("marker_id", params[0]).add("target", params[1]).add("action", params[2]).build());
        }
    }

    /** Загрузить метки вокруг водителя заново. */
    public static class ReloadTask extends MarkerPostTask<Void> {
        public ReloadTask(Main_Activity activity) {
            super(activity);
        }
    }

    /** Фотография метки: small — квадрат 250, large — до 1800 по длинной стороне. */
    public static class SmallImageUploadTask extends MarkerPostTask<Void> {
        /**
         * Pixel limit for the longer side of the uploaded image.
         */
        final int size;
        final String path;

        public SmallImageUploadTask(Main_Activity activity) {
            this(activity, 250, "small");
        }

        SmallImageUploadTask(Main_Activity activity, int size, String path) {
            super(activity);
            this.size = size;
            this.path = path;
        }

        @Override
        String send(Main_Activity activity, Void[] params) {
            // Reads the Uri stored by onActivityResult. A null Uri, a read error or a stream that
            // decodes to no bitmap ends in the catch below, and the task returns null.
            try (InputStream in = activity.getContentResolver().openInputStream(activity.pickedImage)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // The scale never exceeds 1, so small images are not enlarged. Example: 1000×500
                // with size 250 gives 0.25 and 250×125; 4000×3000 with size 1800 gives 0.45 and
                // 1800×1350.
                float scale = Math.min(1f, (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                // Math.max(1, …) keeps each side at least one pixel after rounding.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // JPEG at quality 20 keeps the upload small at the cost of detail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("user_id", AppUtils.userId(activity))
                        .addFormDataPart("marker_id", String.valueOf(markerId))
                        .addFormDataPart("image", markerId + ".jpg",
                                RequestBody.create(out.toByteArray(), MediaType.parse("image/*"))).build();
                // The script name depends on path, so the same code serves both the small and the
                // large upload.
                return AppUtils.post(activity.serverUrl + "markers/images/upload_" + path + "_image_marker.php", body);
            } catch (IOException | NullPointerException | SecurityException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String response) {
            Main_Activity activity = activityRef.get();
            // Only the large upload sets imageUploaded and shows the toast, so a small-plus-large
            // pair reports once.
            if (activity != null && response != null && path.equals("large")) {
                activity.imageUploaded = true;
                AppUtils.showToast(activity, R.string.image_has_been_sended);
            }
        }
    }

    /**
     * Same upload with an 1800-pixel limit and the "large" script, which also triggers the
     * confirmation toast.
     */
    public static class LargeImageUploadTask extends SmallImageUploadTask {
        public LargeImageUploadTask(Main_Activity activity) {
            super(activity, 1800, "large");
        }
    }

    /** Ссылка на метку (id, тип, координаты) и отправка её через "поделиться". */
    public static class DynamicLinkTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Main_Activity> activityRef;

        public DynamicLinkTask(Main_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(Void... params) {
            Main_Activity activity = activityRef.get();
            if (activity == null) {
                return null;
            }
            // Type, id and coordinates come from the share fields, which must be set before
            // execute.
            Uri link = Uri.parse("https://seer.example/marker?app=seer&type=" + activity.shareMarkerType + "&posid="
                    + activity.shareMarkerId + "&lat=" + activity.shareLat + "&lon=" + activity.shareLon);
            // Wraps the link with the domain prefix through the dynamic link builder and returns
            // the resulting URI as text.
            return FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(link)
                    .setDomainUriPrefix("https://seer.page.link").buildDynamicLink().getUri().toString();
        }

        @Override
        public void onPostExecute(String link) {
            Main_Activity activity = activityRef.get();
            // With no activity or no link, the chooser is not opened.
            if (activity == null || activity.isFinishing() || link == null) {
                return;
            }
            activity.progressBar.setVisibility(View.GONE);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is shareText followed by the link, and shareText also titles the
            // chooser.
            intent.putExtra(Intent.EXTRA_TEXT, activity.shareText + " " + link);
            activity.startActivity(Intent.createChooser(intent, activity.shareText));
        }
    }

    /** Окончание или отмена анимации масштаба. */
    public static class CancelCallback implements c.c.b.a.j.b_2.a_2 {
        /**
         * Holds the activity directly, not through a WeakReference as the tasks do.
         */
        public final Main_Activity outer;

        public CancelCallback(Main_Activity outer) {
            this.outer = outer;
        }
    }
}
