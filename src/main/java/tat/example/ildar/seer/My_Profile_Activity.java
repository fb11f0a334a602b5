/*
 * Shows the current user's profile and lets them rename themselves, upload or delete an avatar.
 * onCreate picks a server base URL from the "server" intent extra, binds the views and starts
 * LoadProfileTask, which posts the user id and fills the views from the first object of a JSON
 * array reply. An avatar change runs from pickImage (permission check) to onActivityResult (file
 * path into selectedImagePath), then showImageSelectDialog (preview), and then the upload tasks,
 * which shrink the file with saveResizedImage and post it as multipart form data. The nested tasks
 * hold the activity only through a WeakReference and pass results through the shared responseBody
 * and uploadFailed fields, so a later task overwrites an earlier one's value. Picasso draws the
 * avatar through CircleTransform with every cache disabled, so each load fetches the image from
 * the server again.
 */
package tat.example.ildar.seer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.util.AppUtils;
import app.listeners.ProfileImageUploadListener;
import app.listeners.ProfileNoopRunnable;
import app.listeners.ProfileOptionsClickListener;
import app.listeners.RatingPromptClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.MyProfileSoundLoadListener;
import app.listeners.NicknameClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class My_Profile_Activity extends AppCompatActivity {

    /**
     * Gates playClickSound. It starts false, and no method of this class assigns it.
     */
    public boolean soundEnabled;
    /**
     * Base URL that every endpoint path is appended to, so it needs its trailing slash. It is
     * still null before AppUtils.serverUrl runs when the extra is not 1, 2 or 3.
     */
    public String serverUrl;
    /**
     * Set to 1 when a profile reply reports an avatar and to 0 after a delete. It starts at 0.
     */
    public int avatarState;
    /**
     * Raw "usim" string from the profile reply. It is parsed as an int, and any non-zero value
     * counts as having an avatar.
     */
    public String hasAvatar;
    /**
     * Sent as user_name by ChangeNameTask. Both profile reply handlers reset it to "" after a
     * reply parses without a JSON error.
     */
    public String userName = "";
    public TextView nameView, likeMeUserNameView, statusView, markerCountView, confirmCountView, confirmView,
            confirmMyMarkerCountView, confirmMyMarkerView, myRateView;
    public EditText nameInput;
    public ImageView avatarView;
    /**
     * Text placed before the rater's name in the thanks line; markerThankedText is placed after
     * it.
     */
    public String userThankedText;
    public String markerThankedText;
    /**
     * Stream id returned by SoundPool.load. Playing it only produces sound after loading
     * completes.
     */
    public int clickSoundId;
    public SoundPool soundPool;
    /**
     * Filesystem path taken from the MediaStore DATA column. The upload tasks read both the image
     * bytes and the file extension from it.
     */
    public String selectedImagePath;
    /**
     * The last toast shown, kept so that showToast can cancel it before showing the next one, so
     * messages do not queue.
     */
    public Toast toast;
    /**
     * Written by each task's doInBackground and then returned from it. Tasks share this field, so
     * it holds the most recent task's reply, null, or the upload marker string.
     */
    public String responseBody;
    /**
     * Set only by UploadLargeImageTask when the upload fails with an IOException. It is cleared
     * again after the error toast is shown.
     */
    public boolean uploadFailed;

    /**
     * Plays the click at volume 0.12 on both channels, with priority 1, no loop and normal rate.
     */
    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile_activity);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Allows up to 10 sounds to play at the same time on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new MyProfileSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
        int server = getIntent().getIntExtra("server", 1);
        if (server == 1) {
            serverUrl = "http://203.0.113.1/";
        } else if (server == 2) {
            serverUrl = "http://203.0.113.2/";
        } else if (server == 3) {
            serverUrl = "http://203.0.113.3/";
        }
        serverUrl = AppUtils.serverUrl(serverUrl);

        Button enlargeRatingButton = findViewById(R.id.enlargeratingbutton);
        nameView = findViewById(R.id.textView);
        markerCountView = findViewById(R.id.textViewMarkerCount);
        confirmCountView = findViewById(R.id.textViewPosConfirm);
        confirmMyMarkerCountView = findViewById(R.id.textViewPosConfirmMyMarker);
        confirmView = findViewById(R.id.textViewPosLike);
        confirmMyMarkerView = findViewById(R.id.textViewPosLikeMyMarker);
        myRateView = findViewById(R.id.textViewMyRate);
        likeMeUserNameView = findViewById(R.id.textViewLikeMeUserName);
        avatarView = findViewById(R.id.avatarImageView);
        statusView = findViewById(R.id.textViewMyStatus);
        userThankedText = getResources().getString(R.string.user_nick_thanked_text);
        markerThankedText = getResources().getString(R.string.marker_thanked_text);
        // onPostExecute runs on the main thread, so it cannot run before onCreate returns. The
        // nickname prompt set below therefore appears first, and it is replaced only when the
        // reply's "nm" is non-empty.
        new LoadProfileTask(this).execute();
        final String nicknamePrompt = getResources().getString(R.string.create_nickname_text) + " " + getResources().getString(R.string.pen);
        nameView.setText(nicknamePrompt);
        // Tapping the name is handled by NicknameClickListener, the rating button by
        // RatingPromptClickListener and the avatar by ProfileOptionsClickListener. Each of them
        // receives this activity.
        nameView.setOnClickListener(new NicknameClickListener(this));
        enlargeRatingButton.setOnClickListener(new RatingPromptClickListener(this));
        new Thread(ProfileNoopRunnable.instance).start();
        avatarView.setOnClickListener(new ProfileOptionsClickListener(this));
    }

    // Derives a numeric user id from the Android id and the device serial number.
    public final String computeUserId() {
        return AppUtils.userId(this);
    }

    /**
     * Does nothing while the activity is finishing. A BadTokenException from a window that is
     * already gone is swallowed, so a late call cannot crash.
     */
    public final void showToast(final String text) {
        try {
            if (!this.isFinishing()) {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                try {
                    final Uri targetUri = data.getData();
                    // Resolves the content Uri to a file path through the DATA column. A null
                    // intent, cursor or path throws a NullPointerException, which the catch below
                    // turns into the unsupported-format toast.
                    final Cursor cursor = this.managedQuery(targetUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    final int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    selectedImagePath = cursor.getString(columnIndex);
                    // The extension is compared in lower case, so "/DCIM/a.JPG" yields "jpg" and
                    // passes. For a path with no dot, lastIndexOf gives -1, so the whole path is
                    // compared and rejected.
                    final String selectedImageFormat = selectedImagePath.substring(selectedImagePath.lastIndexOf(".") + 1).toLowerCase();
                    if (selectedImageFormat.equals("img") || selectedImageFormat.equals("jpg") || selectedImageFormat.equals("jpeg") || selectedImageFormat.equals("gif") || selectedImageFormat.equals("png") || selectedImageFormat.equals("bmp")) {
                        showImageSelectDialog();
                    } else {
                        showToast(getResources().getString(R.string.image_not_support_format));
                    }
                } catch (final NullPointerException ignored) {
                    showToast(getResources().getString(R.string.image_not_support_format));
                }
            }
        }
    }

    /**
     * If either storage permission is missing, both are requested with code 808, and
     * onRequestPermissionsResult opens the picker afterwards. Otherwise the gallery opens at once
     * with request code 10.
     */
    public final void pickImage() {
        final int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        final int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
            if (!this.isFinishing()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 808);
            }
        } else {
            final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, 10);
        }
    }

    @Override
    public void onBackPressed() {
        playClickSound();
        finish();
    }

    /**
     * Shows the preview decoded at full size from selectedImagePath, so that field must already be
     * set. The OK button hands off to ProfileImageUploadListener, and the cancel button uses the
     * shared DismissDialogListener.instance.
     */
    public final void showImageSelectDialog() {
        final File imageFile = new File(selectedImagePath);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View imageSelectDialoglayout = View.inflate(this, R.layout.dialog_image_select, null);
        final ImageView selectedImage = imageSelectDialoglayout.findViewById(R.id.imageSelect);
        builder.setView(imageSelectDialoglayout);
        builder.setTitle(R.string.image_select_with_avatar);
        builder.setPositiveButton(R.string.ok_button_text, new ProfileImageUploadListener(this));
        builder.setNegativeButton(R.string.cancel_button_text, DismissDialogListener.instance);
        // If the path no longer exists, the dialog still opens, just without a preview.
        if (imageFile.exists()) {
            selectedImage.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
        }
        builder.show();
    }

    /**
     * Writes the result to one fixed file name in the cache directory, so each call replaces the
     * previous output. A small image is centre-cropped to a square and scaled to 250x250, for
     * example 4000x3000 is cropped at x offset 500 to 3000x3000 and then scaled. A large image
     * keeps its aspect ratio, with the longest side capped at 1800.
     */
    public File saveResizedImage(final String path, final boolean small) {
        Bitmap originalBitmap = null;
        File resizedFile = null;
        try {
            // The File is created before decoding, so even after a failure the returned value is
            // non-null and points at a file that was deleted.
            resizedFile = new File(getCacheDir() + File.separator + "12345.jpg");
            if (small) {
                originalBitmap = BitmapFactory.decodeFile(path);
                final int dim = Math.min(originalBitmap.getWidth(), originalBitmap.getHeight());
                Bitmap squaredBitmap = Bitmap.createBitmap(originalBitmap, (originalBitmap.getWidth() - dim) / 2, (originalBitmap.getHeight() - dim) / 2, dim, dim);
                // createBitmap can return the same instance when the crop covers the whole image.
                // Recycling it in that case would destroy the bitmap that is about to be scaled.
                if (squaredBitmap != originalBitmap) {
                    originalBitmap.recycle();
                }
                originalBitmap = Bitmap.createScaledBitmap(squaredBitmap, 250, 250, false);
            } else {
                originalBitmap = BitmapFactory.decodeFile(path);
                // Images whose longest side is 1800 or less are kept at their own size and only
                // recompressed.
                if (Math.max(originalBitmap.getWidth(), originalBitmap.getHeight()) > 1800) {
                    if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
                        double stretchUnits = ((double) originalBitmap.getWidth()) / ((double) originalBitmap.getHeight());
                        // For a wide image of 4000x3000 the ratio is 1.333, so the height becomes
                        // round(1800/1.333) = 1350 and the output is 1800x1350.
                        originalBitmap = Bitmap.createScaledBitmap(originalBitmap, 1800, (int) Math.round(1800.0 / stretchUnits), false);
                    } else if (originalBitmap.getHeight() > originalBitmap.getWidth()) {
                        double stretchUnits = ((double) originalBitmap.getHeight()) / ((double) originalBitmap.getWidth());
                        // A tall image of 3000x4000 becomes 1350x1800 by the same calculation with
                        // the axes swapped.
                        originalBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) Math.round(1800.0 / stretchUnits), 1800, false);
                    } else {
                        originalBitmap = Bitmap.createScaledBitmap(originalBitmap, 1800, 1800, false);
                    }
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Every output is JPEG at quality 20, whatever format the source file was.
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bytes);
            final byte[] bs = bytes.toByteArray();
            try (FileOutputStream fo = new FileOutputStream(resizedFile)) {
                fo.write(bs);
                fo.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            //нет нового снимка: старый файл не должен уйти вместо него
            if (resizedFile != null) {
                resizedFile.delete();
            }
        }
        return resizedFile;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result, for read access, is checked before the picker opens. A
        // denial or an empty result does nothing.
        if (requestCode == 808 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, 10);
        }
    }

    @Override
    public void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts user_id to my_profile.php and fills the profile views from the reply. doInBackground
     * returns "" when the activity is gone, the body text on success, and null after a network
     * failure or a non-2xx status.
     */
    public static class LoadProfileTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<My_Profile_Activity> activityRef;

        public LoadProfileTask(final My_Profile_Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(final Void... voids) {
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            final OkHttpClient client = new OkHttpClient();
            final FormBody.Builder formBuilder = new FormBody.Builder();

            final String userId = activity.computeUserId();
            // Form-encodes the parameter names and values.
            formBuilder.add("user_id", userId);

            final FormBody formBody = formBuilder.build();
            final Request.Builder builder = new Request.Builder();
            builder.url(activity.serverUrl + "communities/profiles/my_profile.php");
            builder.post(formBody);
            final Request request = builder.build();
            // A non-2xx status is turned into an IOException so that it takes the same null path
            // as a network error.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                final ResponseBody body = response.body();
                // A successful reply with a null body leaves responseBody holding whatever an
                // earlier task stored there.
                if (body != null) {
                    activity.responseBody = body.string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.responseBody = null;
            }
            return activity.responseBody;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(new JSONTokener(result));
                if (jsonArray.length() != 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // An empty "nm" keeps the nickname prompt that onCreate set.
                    if (!jsonObject.getString("nm").equals("")) {
                        activity.nameView.setText(jsonObject.getString("nm"));
                    }
                    activity.markerCountView.setText(jsonObject.getString("mc"));
                    activity.confirmCountView.setText(jsonObject.getString("pc"));
                    activity.confirmMyMarkerCountView.setText(jsonObject.getString("pcmm"));
                    activity.confirmView.setText(jsonObject.getString("pl"));
                    activity.confirmMyMarkerView.setText(jsonObject.getString("plmm"));
                    activity.myRateView.setText(jsonObject.getString("mr"));
                    activity.hasAvatar = jsonObject.getString("usim");
                    final String lastMarkerRatingUserName = jsonObject.getString("lmun");
                    // "lmui" equal to "0" means no thanks line is shown. Otherwise an empty "lmun"
                    // shows the anonymous-user text instead of a name.
                    if (!jsonObject.getString("lmui").equals("0")) {
                        if (lastMarkerRatingUserName.equals("")) {
                            final String anonimUserName = activity.getResources().getString(R.string.marker_thanked_anonim_user);
                            activity.likeMeUserNameView.setText(anonimUserName);
                        } else {
                            SpannableString thanksText = new SpannableString(activity.userThankedText + " " + lastMarkerRatingUserName + " " + activity.markerThankedText);
                            // indexOf colours the first occurrence of the name in the joined
                            // string. With userThankedText "Thanks" and the name "Ann", the span
                            // covers positions 7 to 10.
                            int nameStart = thanksText.toString().indexOf(lastMarkerRatingUserName);
                            int nameEnd = nameStart + lastMarkerRatingUserName.length();
                            ForegroundColorSpan nameColor = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorNickName));
                            thanksText.setSpan(nameColor, nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            activity.likeMeUserNameView.setText(thanksText);
                        }
                    }
                    // On a non-zero value the avatar is downloaded with Picasso. On zero only the
                    // empty-avatar background is set.
                    if (Integer.parseInt(activity.hasAvatar) != 0) {
                        activity.avatarState = 1;
                        loadAvatar(activity);
                    } else {
                        activity.avatarView.setBackgroundResource(R.drawable.empty_avatar);
                    }
                    // A status of "0" shows the banned text in red. Any other value shows the
                    // active text in green.
                    if (jsonObject.getString("us").equals("0")) {
                        activity.statusView.setText(activity.getResources().getString(R.string.status_banned));
                        activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
                    } else {
                        activity.statusView.setText(activity.getResources().getString(R.string.status_active));
                        activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorRepostGreen));
                    }
                }
                activity.userName = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads images/profile/small/<user id>.jpg into avatarView, showing the empty avatar until it
     * arrives. Memory and network caching are both disabled, so a freshly uploaded image is
     * fetched instead of an old copy. The null callback means success and failure are not reported
     * back.
     */
    public static void loadAvatar(final My_Profile_Activity activity) {
        final RequestCreator creator = Picasso.with(activity).load(activity.serverUrl + "images/profile/small/" + activity.computeUserId() + ".jpg");
        creator.placeholder(R.drawable.empty_avatar);
        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        creator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
        creator.transform(new CircleTransform());
        creator.into(activity.avatarView, null);
    }

    /**
     * Posts user_id and the current userName to change_my_name.php. Its reply is handled exactly
     * like LoadProfileTask's, as a profile array that refreshes every view and then clears
     * userName.
     */
    public static class ChangeNameTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<My_Profile_Activity> activityRef;

        public ChangeNameTask(final My_Profile_Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(final Void... voids) {
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            final OkHttpClient client = new OkHttpClient();
            final FormBody.Builder formBuilder = new FormBody.Builder();

            final String userId = activity.computeUserId();
            // Form-encodes the parameter names and values.
            formBuilder.add("user_id", userId);
            // userName must be set before execute() is called, because it is read here on the
            // background thread.
            formBuilder.add("user_name", activity.userName);

            final FormBody formBody = formBuilder.build();
            final Request.Builder builder = new Request.Builder();
            builder.url(activity.serverUrl + "communities/profiles/change_my_name.php");
            builder.post(formBody);
            final Request request = builder.build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                final ResponseBody body = response.body();
                if (body != null) {
                    activity.responseBody = body.string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.responseBody = null;
            }
            return activity.responseBody;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(new JSONTokener(result));
                if (jsonArray.length() != 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (!jsonObject.getString("nm").equals("")) {
                        activity.nameView.setText(jsonObject.getString("nm"));
                    }
                    activity.markerCountView.setText(jsonObject.getString("mc"));
                    activity.confirmCountView.setText(jsonObject.getString("pc"));
                    activity.confirmMyMarkerCountView.setText(jsonObject.getString("pcmm"));
                    activity.confirmView.setText(jsonObject.getString("pl"));
                    activity.confirmMyMarkerView.setText(jsonObject.getString("plmm"));
                    activity.myRateView.setText(jsonObject.getString("mr"));
                    activity.hasAvatar = jsonObject.getString("usim");
                    final String lastMarkerRatingUserName = jsonObject.getString("lmun");
                    if (!jsonObject.getString("lmui").equals("0")) {
                        if (lastMarkerRatingUserName.equals("")) {
                            final String anonimUserName = activity.getResources().getString(R.string.marker_thanked_anonim_user);
                            activity.likeMeUserNameView.setText(anonimUserName);
                        } else {
                            SpannableString thanksText = new SpannableString(activity.userThankedText + " " + lastMarkerRatingUserName + " " + activity.markerThankedText);
                            int nameStart = thanksText.toString().indexOf(lastMarkerRatingUserName);
                            int nameEnd = nameStart + lastMarkerRatingUserName.length();
                            ForegroundColorSpan nameColor = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorNickName));
                            thanksText.setSpan(nameColor, nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            activity.likeMeUserNameView.setText(thanksText);
                        }
                    }
                    if (Integer.parseInt(activity.hasAvatar) != 0) {
                        activity.avatarState = 1;
                        loadAvatar(activity);
                    } else {
                        activity.avatarView.setBackgroundResource(R.drawable.empty_avatar);
                    }
                    if (jsonObject.getString("us").equals("0")) {
                        activity.statusView.setText(activity.getResources().getString(R.string.status_banned));
                        activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
                    } else {
                        activity.statusView.setText(activity.getResources().getString(R.string.status_active));
                        activity.statusView.setTextColor(activity.getResources().getColor(R.color.colorRepostGreen));
                    }
                }
                activity.userName = "";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the 250x250 square version of the selected image. With no onPostExecute, its only
     * visible effect is the value left in responseBody.
     */
    public static class UploadSmallImageTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<My_Profile_Activity> activityRef;

        public UploadSmallImageTask(My_Profile_Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(final Void... voids) {
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            final OkHttpClient client = new OkHttpClient();
            final File imageFile = activity.saveResizedImage(activity.selectedImagePath, true);
            // The uploaded name keeps the original extension even though the bytes are JPEG, so
            // "photo.png" is sent as "<user id>.png".
            final String selectedImageFormat = activity.selectedImagePath.substring(activity.selectedImagePath.lastIndexOf(".") + 1);
            final String imageName = activity.computeUserId() + "." + selectedImageFormat;
            final MultipartBody.Builder mpBuilder = new MultipartBody.Builder();
            mpBuilder.setType(MultipartBody.FORM);
            // The image is sent as the form part "image", and the file name carries the user id.
            mpBuilder.addFormDataPart("image", imageName,
                    RequestBody.create(MediaType.parse("image/*"), imageFile));
            MultipartBody mpRequestBody = mpBuilder.build();

            Request.Builder reqBuilder = new Request.Builder();
            reqBuilder.url(activity.serverUrl + "communities/profiles/upload_small_image_profile.php");
            reqBuilder.post(mpRequestBody);
            Request request = reqBuilder.build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                // A successful status with a null body leaves this marker string in responseBody
                // instead of an earlier task's value.
                activity.responseBody = "throw1";
                final ResponseBody body = response.body();

                if (body != null) {
                    activity.responseBody = body.string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.responseBody = null;
            }
            return activity.responseBody;
        }
    }

    /**
     * Uploads the version capped at 1800 pixels while a progress dialog is shown. On success it
     * reloads the profile so that the new avatar appears.
     */
    public static class UploadLargeImageTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<My_Profile_Activity> activityRef;
        public ProgressDialog progressDialog;

        public UploadLargeImageTask(My_Profile_Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            final My_Profile_Activity activity = activityRef.get();
            // onPreExecute runs on the main thread before doInBackground, so the dialog is already
            // showing while the resize and upload run.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getResources().getString(R.string.image_sending));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(final Void... voids) {
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            final OkHttpClient client = new OkHttpClient();
            final File imageFile = activity.saveResizedImage(activity.selectedImagePath, false);
            final String selectedImageFormat = activity.selectedImagePath.substring(activity.selectedImagePath.lastIndexOf(".") + 1);
            final String imageName = activity.computeUserId() + "." + selectedImageFormat;
            final MultipartBody.Builder mpBuilder = new MultipartBody.Builder();
            mpBuilder.setType(MultipartBody.FORM);
            mpBuilder.addFormDataPart("image", imageName,
                    RequestBody.create(MediaType.parse("image/*"), imageFile));
            MultipartBody mpRequestBody = mpBuilder.build();

            Request.Builder reqBuilder = new Request.Builder();
            reqBuilder.url(activity.serverUrl + "communities/profiles/upload_large_image_profile.php");
            reqBuilder.post(mpRequestBody);
            Request request = reqBuilder.build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                activity.responseBody = "throw1";
                final ResponseBody body = response.body();
                if (body != null) {
                    activity.responseBody = body.string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure here sets uploadFailed and leaves responseBody unchanged.
                // onPostExecute decides what to show from uploadFailed alone.
                activity.uploadFailed = true;
            }
            return activity.responseBody;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the activity check, so it is closed even if the
            // activity has gone.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (!activity.uploadFailed) {
                activity.showToast(activity.getResources().getString(R.string.image_has_been_sended));
                activity.avatarView.setBackgroundResource(R.drawable.empty);
                // A new LoadProfileTask fetches the updated profile and, if the reply reports an
                // avatar, calls loadAvatar again.
                new LoadProfileTask(activity).execute();
            } else {
                activity.showToast(activity.getResources().getString(R.string.image_has_been_error_sended));
                // The flag is cleared so that the next upload starts out counted as a success.
                activity.uploadFailed = false;
            }
        }
    }

    /**
     * Posts user_id to delete_profile_image.php. Any non-null reply clears the avatar views and
     * sets avatarState to 0, without reading the reply text.
     */
    public static class DeleteImageTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<My_Profile_Activity> activityRef;

        public DeleteImageTask(final My_Profile_Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(final Void... voids) {
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return "";
            }
            final OkHttpClient client = new OkHttpClient();
            final FormBody.Builder formBuilder = new FormBody.Builder();

            final String userId = activity.computeUserId();
            // Form-encodes the parameter names and values.
            formBuilder.add("user_id", userId);

            final FormBody formBody = formBuilder.build();
            final Request.Builder builder = new Request.Builder();
            builder.url(activity.serverUrl + "communities/profiles/delete_profile_image.php");
            builder.post(formBody);
            final Request request = builder.build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }
                final ResponseBody body = response.body();
                if (body != null) {
                    activity.responseBody = body.string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.responseBody = null;
            }
            return activity.responseBody;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            final My_Profile_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            // The image is replaced first and then the background is set, so only the empty-avatar
            // drawable stays visible.
            activity.avatarView.setImageResource(R.drawable.empty);
            activity.avatarView.setBackgroundResource(R.drawable.empty_avatar);
            activity.showToast(activity.getResources().getString(R.string.avatar_deleted_text));
            activity.avatarState = 0;
        }
    }

    /**
     * Picasso transformation that centre-crops the image to a square and paints it as a circle.
     * For 300x200 the crop is 200x200 at x offset 50, and the circle has radius 100.
     */
    public static class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(final Bitmap source) {
            Bitmap sourceBitmap = source;
            final int dim = Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight());
            sourceBitmap = Bitmap.createBitmap(sourceBitmap, (sourceBitmap.getWidth() - dim) / 2, (sourceBitmap.getHeight() - dim) / 2, dim, dim);
            // Picasso expects a transformation to recycle its input when it returns a different
            // bitmap. Recycling is skipped when the crop returned the same instance.
            if (sourceBitmap != source) {
                source.recycle();
            }
            final Bitmap bitmap = Bitmap.createBitmap(dim, dim, sourceBitmap.getConfig());
            final Canvas canvas = new Canvas(bitmap);
            final Paint paint = new Paint();
            // CLAMP tiling is harmless here because the circle never reaches past the square's
            // edges.
            final BitmapShader shader = new BitmapShader(sourceBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            final float r = dim / 2.0f;
            canvas.drawCircle(r, r, r,paint);
            // The shader's pixels are already drawn into the new bitmap, so the cropped copy can
            // be freed.
            sourceBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso builds its cache key from this string, which separates circle-transformed
            // results from untransformed ones.
            return "circle";
        }
    }
}
