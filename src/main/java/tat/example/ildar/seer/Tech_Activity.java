/*
 * Shows a support chat of up to ten user/support message pairs loaded from a server, and posts new
 * messages to it. onCreate binds the twenty text views, sets payStatus from the locale, prepares
 * the click sound, hands the send button to TechSupportDialogOpener, then starts LoadUserTask.
 * CreateUserTask posts messageText with device details and, when the reply is a non-empty JSON
 * array, starts LoadUserTask again so the views refresh. Both tasks hold the activity weakly,
 * write serverResponse on the worker thread, and read payStatus, userPrefix and adminPrefix, so
 * onCreate assigns those before the first task executes.
 */
package tat.example.ildar.seer;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.AppUtils;
import app.listeners.TechSoundLoadListener;
import app.listeners.TechSupportDialogOpener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Tech_Activity extends AppCompatActivity {

    /**
     * View pair N shows keys usN and admN of the first object in the server reply; until a
     * non-empty value arrives, a view keeps its layout text.
     */
    public TextView userView1, adminView1, userView2, adminView2, userView3, adminView3, userView4, adminView4, userView5, adminView5, userView6, adminView6;
    public TextView userView7, adminView7, userView8, adminView8, userView9, adminView9, userView10, adminView10;
    /**
     * Sent as string_text by CreateUserTask; starts empty, so whatever it holds when that task
     * runs is what gets posted.
     */
    public String messageText = "";

    /**
     * Sent as pay_status by both tasks: 1 when the default locale is exactly ru_RU, otherwise 0.
     */
    public int payStatus = 0;
    public EditText messageInput;
    public String userPrefix;
    public String adminPrefix;
    /**
     * Raw reply body of the last request; null after a failed request, and left unchanged if a
     * successful response has no body.
     */
    public String serverResponse;

    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundEnabled;

    /**
     * Stays silent while soundEnabled is false, which is its initial value.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            // Plays once at 12% volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(clickSoundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
    }

    /**
     * Upper-cases only the first character, e.g. "acme" becomes "Acme"; an empty string or one
     * already starting upper-case is returned unchanged.
     */
    public final String capitalize(String str) {
        if(str.length() == 0) return str;
        final char firstChar = str.charAt(0);
        if(Character.isUpperCase(firstChar)) {
            return str;
        } else {
            return Character.toUpperCase(firstChar) + str.substring(1);
        }
    }

    // Derives a numeric id from the digits of ANDROID_ID and the device serial
    public static String computeUserId(Tech_Activity activity) {
        return AppUtils.userId(activity);
    }

    @Override
    public void onBackPressed() {
        playClickSound(); // Воспроизведение звука перед выходом из активности
        finish();
    }
    @Override
    public void onDestroy() {
        // Releases the pool before the superclass teardown; playClickSound must not run after this
        // point.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tech_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Compares the full locale string, so "ru" or "ru_KZ" leave payStatus at 0.
        if(java.util.Locale.getDefault().toString().equals("ru_RU")) payStatus = 1;

        userView1 = this.findViewById(R.id.textUser1);
        adminView1 = this.findViewById(R.id.textAdmin1);
        userView2 = this.findViewById(R.id.textUser2);
        adminView2 = this.findViewById(R.id.textAdmin2);
        userView3 = this.findViewById(R.id.textUser3);
        adminView3 = this.findViewById(R.id.textAdmin3);
        userView4 = this.findViewById(R.id.textUser4);
        adminView4 = this.findViewById(R.id.textAdmin4);
        userView5 = this.findViewById(R.id.textUser5);
        adminView5 = this.findViewById(R.id.textAdmin5);
        userView6 = this.findViewById(R.id.textUser6);
        adminView6 = this.findViewById(R.id.textAdmin6);
        userView7 = this.findViewById(R.id.textUser7);
        adminView7 = this.findViewById(R.id.textAdmin7);
        userView8 = this.findViewById(R.id.textUser8);
        adminView8 = this.findViewById(R.id.textAdmin8);
        userView9 = this.findViewById(R.id.textUser9);
        adminView9 = this.findViewById(R.id.textAdmin9);
        userView10 = this.findViewById(R.id.textUser10);
        adminView10 = this.findViewById(R.id.textAdmin10);


        final Button sendButton = this.findViewById(R.id.otpravitButton);


        // Up to ten simultaneous streams on the music stream; the quality argument is 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // The listener is registered before load is called, so it receives the completion for the
        // click sample.
        soundPool.setOnLoadCompleteListener(new TechSoundLoadListener(this));
        // load returns the sample id at once while decoding continues in the background.
        clickSoundId = soundPool.load(this, R.raw.click, 1);


        sendButton.setOnClickListener(new TechSupportDialogOpener(this));

        userPrefix = getResources().getString(R.string.user_name);
        // The support prefix already ends with ": ", whereas the user prefix is joined to its text
        // with a separate space in onPostExecute.
        adminPrefix = getResources().getString(R.string.title_support) + ": ";

        // Started last, after the prefixes are set, because onPostExecute reads them to format
        // each line.
        new LoadUserTask(this).execute();
    }

    /**
     * Fetches the chat for this device's id and fills the view pairs on the main thread.
     */
    public static class LoadUserTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Tech_Activity> activityRef;

        public LoadUserTask(Tech_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @SuppressLint("HardwareIds")
        @Override
        public String doInBackground(Void... params) {
            Tech_Activity activity = activityRef.get();
            // Returns "" without a request if the activity is gone or closing; onPostExecute then
            // returns early on the same check.
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            final OkHttpClient client  = new OkHttpClient();

            // Add data to the parameters
            final FormBody body = new FormBody.Builder()
                    .add("user_id", computeUserId(activity))
                    .add("pay_status", String.valueOf(activity.payStatus))
                    .build();

            String url = AppUtils.serverUrl("http://server.example/users/load_user_tech.php");
            final Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            // try-with-resources closes the response on every path, including the thrown non-2xx
            // case.
            try (Response response = client.newCall(request).execute()) {

                // A non-2xx status is turned into an IOException so it shares the catch below and
                // leaves serverResponse null.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    activity.serverResponse = responseBody.string();
                }

            } catch (IOException e) {
                e.printStackTrace();
                activity.serverResponse = null;
            }
            // Returns the shared field, so a null here makes onPostExecute skip parsing.
            return activity.serverResponse;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Tech_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            try {

                // A reply that is not a JSON array throws JSONException, which is caught below and
                // leaves every view as it was.
                JSONArray json = new JSONArray(new JSONTokener(result));

                if (json.length() != 0) {
                    // Only the first object of the array is read; any further elements are
                    // ignored.
                    JSONObject object = json.getJSONObject(0);

                    // Each key is fetched with getString, so a missing key throws and stops the
                    // remaining pairs, while pairs already set keep their text. With userPrefix
                    // "User" and us1 "Hi", userView1 shows "User Hi"; an empty value leaves that
                    // view untouched.
                    if (!object.getString("us1").equals("")) {
                        activity.userView1.setText(activity.userPrefix + " " + object.getString("us1"));
                    }
                    if (!object.getString("adm1").equals("")) {
                        // With a support title "Support" and adm1 "Done", adminView1 shows
                        // "Support: Done".
                        activity.adminView1.setText(activity.adminPrefix + object.getString("adm1"));
                    }

                    if (!object.getString("us2").equals("")) {
                        activity.userView2.setText(activity.userPrefix + " " + object.getString("us2"));
                    }
                    if (!object.getString("adm2").equals("")) {
                        activity.adminView2.setText(activity.adminPrefix + object.getString("adm2"));
                    }

                    if (!object.getString("us3").equals("")) {
                        activity.userView3.setText(activity.userPrefix + " " + object.getString("us3"));
                    }
                    if (!object.getString("adm3").equals("")) {
                        activity.adminView3.setText(activity.adminPrefix + object.getString("adm3"));
                    }

                    if (!object.getString("us4").equals("")) {
                        activity.userView4.setText(activity.userPrefix + " " + object.getString("us4"));
                    }
                    if (!object.getString("adm4").equals("")) {
                        activity.adminView4.setText(activity.adminPrefix + object.getString("adm4"));
                    }

                    if (!object.getString("us5").equals("")) {
                        activity.userView5.setText(activity.userPrefix + " " + object.getString("us5"));
                    }
                    if (!object.getString("adm5").equals("")) {
                        activity.adminView5.setText(activity.adminPrefix + object.getString("adm5"));
                    }

                    if (!object.getString("us6").equals("")) {
                        activity.userView6.setText(activity.userPrefix + " " + object.getString("us6"));
                    }
                    if (!object.getString("adm6").equals("")) {
                        activity.adminView6.setText(activity.adminPrefix + object.getString("adm6"));
                    }

                    if (!object.getString("us7").equals("")) {
                        activity.userView7.setText(activity.userPrefix + " " + object.getString("us7"));
                    }
                    if (!object.getString("adm7").equals("")) {
                        activity.adminView7.setText(activity.adminPrefix + object.getString("adm7"));
                    }

                    if (!object.getString("us8").equals("")) {
                        activity.userView8.setText(activity.userPrefix + " " + object.getString("us8"));
                    }
                    if (!object.getString("adm8").equals("")) {
                        activity.adminView8.setText(activity.adminPrefix + object.getString("adm8"));
                    }

                    if (!object.getString("us9").equals("")) {
                        activity.userView9.setText(activity.userPrefix + " " + object.getString("us9"));
                    }
                    if (!object.getString("adm9").equals("")) {
                        activity.adminView9.setText(activity.adminPrefix + object.getString("adm9"));
                    }

                    if (!object.getString("us10").equals("")) {
                        activity.userView10.setText(activity.userPrefix + " " + object.getString("us10"));
                    }
                    if (!object.getString("adm10").equals("")) {
                        activity.adminView10.setText(activity.adminPrefix + object.getString("adm10"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the text in messageText together with app and device details, then reloads the chat if
     * the server answers with a non-empty array.
     */
    public static class CreateUserTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Tech_Activity> activityRef;

        public CreateUserTask(Tech_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @SuppressLint("HardwareIds")
        @Override
        public String doInBackground(Void... params) {

            Tech_Activity activity = activityRef.get();
            // Same early exit as LoadUserTask: no request, "" is returned, and onPostExecute stops
            // at its activity check.
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            final OkHttpClient client  = new OkHttpClient();

            final FormBody.Builder formBuilder = new FormBody.Builder();

            // Add data to the parameters
            formBuilder.add("user_id", computeUserId(activity));
            formBuilder.add("string_text", activity.messageText);
            // Fixed app and build identifiers are sent as literal strings.
            formBuilder.add("prog_vers", "2.69");
            formBuilder.add("build_vers", "243");
            formBuilder.add("andr_vers", String.valueOf(android.os.Build.VERSION.RELEASE));
            String deviceName = android.os.Build.MANUFACTURER, model = android.os.Build.MODEL;
            // Case-insensitive prefix test: manufacturer "acme" with model "X1" gives "Acme X1",
            // while model "acme x1" already names the maker and gives "Acme x1" alone.
            if(!android.os.Build.MODEL.toLowerCase().startsWith(android.os.Build.MANUFACTURER.toLowerCase())) deviceName = activity.capitalize(deviceName) + " " + model;
            else deviceName = activity.capitalize(model);
            formBuilder.add("device_name", deviceName);
            // Sends the full locale string, the same value payStatus was derived from in onCreate.
            formBuilder.add("lang", Locale.getDefault().toString());
            formBuilder.add("app", "Police_Detector");
            formBuilder.add("pay_status", String.valueOf(activity.payStatus));


            String url = AppUtils.serverUrl("http://server.example/users/create_user_tech.php");
            final FormBody body = formBuilder.build();
            final Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            try (Response response = client.newCall(request).execute()) {
                // As in LoadUserTask, a non-2xx status ends in the catch and leaves serverResponse
                // null.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                final ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    activity.serverResponse = responseBody.string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.serverResponse = null;
            }
            return activity.serverResponse;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            Tech_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            try {
                JSONArray json = new JSONArray(new JSONTokener(result));
                // Only a non-empty array triggers the reload; "[]" does nothing, and a non-array
                // reply throws and is caught below.
                if(json.length() != 0) new LoadUserTask(activity).execute();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
