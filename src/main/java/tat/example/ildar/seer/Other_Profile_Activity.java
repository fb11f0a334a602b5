/*
 * Shows another user's profile without editing. onCreate picks a base address from the server
 * extra, binds the text and avatar views and starts LoadProfileTask. The task posts the user id to
 * the profile script off the main thread, then back on the main thread parses the reply as a JSON
 * array and fills the views from its first object. The task reaches the activity only through a
 * weak reference, so a screen that is gone or closing is left alone. The avatar keeps its empty
 * background unless the reply flags an uploaded picture.
 */
package tat.example.ildar.seer;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import app.listeners.ProfileImageClickListener;
import app.listeners.OtherProfileSoundLoadListener;
import app.util.AppUtils;

import java.lang.ref.WeakReference;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Профиль другого пользователя (только просмотр): ник, счётчики, рейтинг, статус и аватар с сервера.
 * Extras: "userId" (String) — чей профиль, "server" (int 1/2/3).
 */
public class Other_Profile_Activity extends AppCompatActivity {

    public boolean soundEnabled;
    public SoundPool soundPool;
    public int clickSoundId;
    public String serverUrl;
    public String userId;
    public int avatarFlag;
    public TextView nameView, statusView, markerCountView, confirmCountView, confirmView,
            confirmMyMarkerCountView, confirmMyMarkerView, myRateView;
    public ImageView avatarView;

    /**
     * Same click as the other screens: 12% volume and no loop, and silent while soundEnabled is
     * false.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_profile_activity);
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new OtherProfileSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        // Defaults to 1 when the extra is missing. 1, 2 and 3 each pick a base address, and any
        // other number leaves serverUrl null going into AppUtils.serverUrl.
        int server = getIntent().getIntExtra("server", 1);
        if (server == 1) {
            serverUrl = "http://203.0.113.1/";
        } else if (server == 2) {
            serverUrl = "http://203.0.113.2/";
        } else if (server == 3) {
            serverUrl = "http://203.0.113.3/";
        }
        serverUrl = AppUtils.serverUrl(serverUrl);
        userId = getIntent().getStringExtra("userId");

        nameView = findViewById(R.id.textView);
        markerCountView = findViewById(R.id.textViewMarkerCount);
        confirmCountView = findViewById(R.id.textViewPosConfirm);
        confirmMyMarkerCountView = findViewById(R.id.textViewPosConfirmMyMarker);
        confirmView = findViewById(R.id.textViewPosLike);
        confirmMyMarkerView = findViewById(R.id.textViewPosLikeMyMarker);
        myRateView = findViewById(R.id.textViewMyRate);
        statusView = findViewById(R.id.textViewMyStatus);
        avatarView = findViewById(R.id.avatarImageView);
        // The placeholder avatar, which stays behind the image view unless the reply sets a
        // picture.
        avatarView.setBackgroundResource(R.drawable.empty_avatar);
        avatarView.setOnClickListener(new ProfileImageClickListener(this));
        // Started last so every view the task writes to is already bound.
        new LoadProfileTask(this).execute();
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    public static class LoadProfileTask extends AsyncTask<Void, Void, String> {
        /**
         * Weak so that a pending request does not keep a finished activity in memory.
         */
        public final WeakReference<Other_Profile_Activity> activityRef;

        public LoadProfileTask(Other_Profile_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            Other_Profile_Activity activity = activityRef.get();
            // Skips the request when the screen is already gone or closing. The empty result is
            // never parsed, because onPostExecute repeats the same check and the activity cannot
            // stop finishing.
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            // Sends user_id as a form field. String.valueOf turns a missing userId extra into the
            // text "null".
            return AppUtils.post(activity.serverUrl + "communities/profiles/other_profile.php",
                    new FormBody.Builder().add("user_id", String.valueOf(activity.userId)).build());
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Other_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(new JSONTokener(result));
                // An empty array changes nothing on screen.
                if (jsonArray.length() != 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String name = jsonObject.getString("nm");
                    // An empty nm shows the anonim_text string instead of a blank name.
                    activity.nameView.setText(name.equals("") ? activity.getResources().getString(R.string.anonim_text) : name);
                    activity.markerCountView.setText(jsonObject.getString("mc"));
                    activity.confirmCountView.setText(jsonObject.getString("pc"));
                    activity.confirmMyMarkerCountView.setText(jsonObject.getString("pcmm"));
                    activity.confirmView.setText(jsonObject.getString("pl"));
                    activity.confirmMyMarkerView.setText(jsonObject.getString("plmm"));
                    activity.myRateView.setText(jsonObject.getString("mr"));
                    // usim arrives as a string and is parsed. Any nonzero value means a picture
                    // exists: "1" loads it, while "0" keeps the placeholder.
                    activity.avatarFlag = Integer.parseInt(jsonObject.getString("usim"));
                    if (activity.avatarFlag != 0) {
                        // Memory and network caches are both bypassed, so each opening fetches
                        // images/profile/small/<userId>.jpg afresh. The picture then goes through
                        // My_Profile_Activity.CircleTransform.
                        Picasso.with(activity).load(activity.serverUrl + "images/profile/small/" + activity.userId + ".jpg")
                                .placeholder(R.drawable.empty_avatar)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .transform(new My_Profile_Activity.CircleTransform())
                                .into(activity.avatarView, null);
                    }
                    // Only the exact string "0" marks the user banned, in red. Any other value,
                    // for example "1", shows active in green.
                    if (jsonObject.getString("us").equals("0")) {
                        activity.statusView.setText(activity.getResources().getString(R.string.status_banned));
                        activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
                    } else {
                        activity.statusView.setText(activity.getResources().getString(R.string.status_active));
                        activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorRepostGreen));
                    }
                }
            } catch (JSONException e) {
                // A missing key stops the filling at that point, but fields set before it keep
                // their new text. For example, a reply without us leaves the status text
                // unchanged.
                e.printStackTrace();
            }
        }
    }
}
