/*
 * Sets up the main screen in one pass. It creates the object kept in billingClient and binds view
 * fields by id. It prepares the beeper player and a sound pool with click and alert samples. It
 * attaches click listeners, posts setup tasks to the UI thread, creates text-to-speech when the
 * Google engine is installed, and updates launch-related preferences. The listener block and the
 * speech setup are skipped when the activity is finishing, while orientation setup and the
 * preference updates always run.
 */
package app.listeners;

import app.util.AppUtils;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.speech.tts.TextToSpeech;

import c.a.a.a.d_2;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class MainInitTask implements Runnable {
    public final Main_Activity activity;

    public MainInitTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Uses the shared static listener instance rather than creating a new one.
        MainEventListener purchasesListener = MainEventListener.instance;
        d_2 client = new d_2(true, this.activity, purchasesListener);
        activity.billingClient = client;
        // The client is stored in the activity before e is called on it with a listener tied to
        // this activity.
        client.e(new MainSubscriptionListener(activity));
        // Views must be bound before the listener block below, which calls methods on these
        // fields. An id missing from the layout leaves a null field there.
        activity.signImage = activity.findViewById(R.id.signImageView);
        activity.addSignImage = activity.findViewById(R.id.addSignImageView);
        activity.menuButton = activity.findViewById(R.id.buttonMenu);
        activity.dpsButton = activity.findViewById(R.id.buttonDps);
        activity.cameraButton = activity.findViewById(R.id.buttonCamera);
        activity.deleteButton = activity.findViewById(R.id.buttonDelete);
        activity.locationButton = activity.findViewById(R.id.buttonLocation);
        activity.zoomInButton = activity.findViewById(R.id.buttonZoomIn);
        activity.zoomOutButton = activity.findViewById(R.id.buttonZoomOut);
        activity.layersButton = activity.findViewById(R.id.buttonLayers);
        activity.userCountButton = activity.findViewById(R.id.buttonUserCount);
        activity.modeButton = activity.findViewById(R.id.buttonRezhim);
        activity.settingsMenuButton = activity.findViewById(R.id.buttonSettings);
        activity.hideButton = activity.findViewById(R.id.buttonHidden);
        activity.medalButton = activity.findViewById(R.id.buttonMedal);
        activity.tiltButton = activity.findViewById(R.id.buttonTilt);
        activity.questionButton = activity.findViewById(R.id.buttonQuestion);
        activity.speedLabel = activity.findViewById(R.id.speedTextView);
        activity.distanceLabel = activity.findViewById(R.id.distanceTextView);
        activity.distanceView = activity.findViewById(R.id.distanceDesignTextView);
        activity.speedUnitLabel = activity.findViewById(R.id.testTextView);
        activity.approxSpeedView = activity.findViewById(R.id.avtoDoriaTextView);
        activity.avtoUraganLabel = activity.findViewById(R.id.avtoUraganTextView);
        // MediaPlayer.create returns an already prepared player, or null if creation fails.
        // MediaStartTask later calls start on this field.
        activity.mediaPlayer = MediaPlayer.create(this.activity, R.raw.beeper);
        // Allows up to 10 simultaneous streams on the music stream type.
        activity.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // The load listener is registered before either load call, so it is in place for both
        // samples' completion callbacks.
        activity.soundPool.setOnLoadCompleteListener(new MainSoundLoadListener(activity));
        // load returns a sample id at once, but the sample becomes playable only after loading
        // finishes, which the listener reports.
        activity.clickSoundId = activity.soundPool.load(this.activity, R.raw.click, 1);
        activity.alertSoundId = activity.soundPool.load(this.activity, R.raw.alert, 1);
        // All listener wiring is skipped if the activity is already finishing.
        if (!this.activity.isFinishing()) {
            activity.dpsButton.setOnClickListener(new MainDpsClickListener(activity));
            activity.cameraButton.setOnClickListener(new MainCameraClickListener(activity));
            activity.deleteButton.setOnClickListener(new DeleteButtonClickListener(activity));
            activity.menuButton.setOnClickListener(new MainMenuClickListener(activity));
            activity.locationButton.setOnClickListener(new MainLocationButtonClickListener(activity));
            activity.zoomInButton.setOnClickListener(new ZoomInClickListener(activity));
            activity.zoomOutButton.setOnClickListener(new ZoomOutClickListener(activity));
            activity.layersButton.setOnClickListener(new EnergySaveToggle(activity));
            activity.userCountButton.setOnClickListener(new UserCountClickListener(activity));
            activity.modeButton.setOnClickListener(new ModeToggleClickListener(activity));
            activity.settingsMenuButton.setOnClickListener(new MainSettingsToggleListener(activity));
            activity.hideButton.setOnClickListener(new HideButtonToggleListener(activity));
            activity.tiltButton.setOnClickListener(new MainTiltToggleListener(activity));
            activity.medalButton.setOnClickListener(new MainPayClickListener(activity));
            activity.speedLabel.setOnClickListener(new ShowSpeedToastClick(activity));
            activity.distanceLabel.setOnClickListener(new MarkerDistanceToastListener(activity));
            activity.questionButton.setOnClickListener(new QuestionDialogListener(activity));
            // These sheet fields are not assigned in this method, so they must already reference
            // views when run executes.
            activity.sheetToggleButton.setOnClickListener(new SheetToggleClickListener(activity));
            activity.closeButton.setOnClickListener(new CloseButtonClickListener(activity));
            activity.confirmButton.setOnClickListener(new SheetConfirmClickListener(activity));
            activity.addCommentSheetButton.setOnClickListener(new CommentDialogClickListener(activity));
            activity.speedButton.setOnClickListener(new MarkerInfoDialogListener(activity));
            activity.shareSheetView.setOnClickListener(new ShareMarkerListener(activity));
            activity.votesView.setOnClickListener(new SheetAuthorClickListener(activity));
            // Each view gets its own listener instance, and some classes are reused. For example,
            // MarkerAuthorClickListener goes on authorView3, 6 and 9, and
            // LastCommentAuthorClickListener goes on authorView5, avatarView3 and avatarView5.
            activity.authorView1.setOnClickListener(new AuthorView1ClickListener(activity));
            activity.authorView2.setOnClickListener(new MarkerTextLinkClickListener(activity));
            activity.authorView3.setOnClickListener(new MarkerAuthorClickListener(activity));
            activity.authorView4.setOnClickListener(new LastCommentLinkClickListener(activity));
            activity.authorView5.setOnClickListener(new LastCommentAuthorClickListener(activity));
            activity.authorView6.setOnClickListener(new MarkerAuthorClickListener(activity));
            activity.authorView7.setOnClickListener(new SecondRouteInfoProfileClickListener(activity));
            activity.authorView8.setOnClickListener(new RouteInfoProfileClickListener(activity));
            activity.authorView9.setOnClickListener(new MarkerAuthorClickListener(activity));
            activity.authorView10.setOnClickListener(new MainUpClickListener(activity));
            activity.avatarView1.setOnClickListener(new AvatarView1ClickListener(activity));
            activity.avatarView2.setOnClickListener(new MarkerTextLinkClickListener(activity));
            activity.avatarView3.setOnClickListener(new LastCommentAuthorClickListener(activity));
            activity.avatarView4.setOnClickListener(new AvatarView4ClickListener(activity));
            activity.avatarView5.setOnClickListener(new LastCommentAuthorClickListener(activity));
            activity.avatarImage.setOnClickListener(new AvatarImageClickListener(activity));
            activity.avatarImage2.setOnClickListener(new AvatarImageClickListener(activity));
            activity.avatarView8.setOnClickListener(new AvatarView8ClickListener(activity));
            activity.arrowView.setOnClickListener(new DownInfoProfileClickListener(activity));
            activity.avatarView10.setOnClickListener(new UpInfoProfileClickListener(activity));
            activity.secondRouteButton.setOnClickListener(new MainSecondRouteClickListener(activity));
            activity.routeButton.setOnClickListener(new MainRouteClickListener(activity));
            activity.goneButton.setOnClickListener(new ActionGoneClickListener(activity));
            activity.wrongPlaceButton.setOnClickListener(new WrongPlaceClickListener(activity));
            activity.stillButton.setOnClickListener(new ActionStillClickListener(activity));
            activity.wrongTypeButton.setOnClickListener(new ActionTypeClickListener(activity));
            activity.reportButton.setOnClickListener(new MainReportListener(activity));
            activity.duplicateButton.setOnClickListener(new ActionDoubleClickListener(activity));
            // Same listener class as deleteButton above, in a separate instance.
            activity.sheetDeleteButton.setOnClickListener(new DeleteButtonClickListener(activity));
            activity.speedClearButton.setOnClickListener(new ActionSpeedClearClickListener(activity));
            // runOnUiThread runs the task at once if this code is already on the UI thread, and
            // otherwise queues it.
            activity.runOnUiThread(new MarkerImageSetup(activity));
        }

        // Posted whether or not the activity is finishing.
        activity.runOnUiThread(new MainOrientationTask(activity));
        if (!activity.isFinishing()) {
            PackageManager packageManager = activity.getPackageManager();
            boolean ttsInstalled = false;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // next line is reached only if it is installed. Otherwise the exception is ignored
                // and ttsInstalled stays false.
                packageManager.getPackageInfo("com.google.android.tts", 0);
                ttsInstalled = true;
            }
            catch (PackageManager.NameNotFoundException e) {

            }

            if (ttsInstalled) {
                // The engine package is named explicitly. If it is not installed, tts is not
                // assigned here and keeps its previous value.
                activity.tts = new TextToSpeech(activity, new TtsInitListener(activity), "com.google.android.tts");
            }
        }

        // Only the key's presence is checked, not its value. On first run false is written, so
        // every later run finds the key and sets tellFriendsStored.
        if (activity.prefs.contains("tellfriends")) {
            activity.tellFriendsStored = true;
        }
        else {
            AppUtils.putBoolean(activity.prefs, "tellfriends", false);
        }

        // Both flags default to false when their keys are absent.
        activity.likesApp = activity.prefs.getBoolean("likeapp", false);
        activity.appRated = activity.prefs.getBoolean("likeappsuccessful", false);

        // Launch counter: a stored 4 becomes 5, and with no key the count starts at 1. The new
        // value is written back below.
        if (activity.prefs.contains("start")) {
            activity.launchCount = activity.prefs.getInt("start", 0);
            ++activity.launchCount;
        }
        else {
            activity.launchCount = 1;
        }

        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putInt("start", activity.launchCount);
        // apply saves asynchronously without blocking the caller.
        editor.apply();
    }
}
