/*
 * Runs a location-based message feed. onCreate reads server, lat and lon from the intent, picks a
 * base URL, wires the tabs, a radius seek bar and the list, then loads the first page. AsyncTask
 * subclasses post OkHttp form bodies through AppUtils.post and, back on the UI thread, update the
 * static messageList that the adapter draws; each holds the activity weakly and stops if it is
 * gone or finishing. Paging uses loadDirection and lastId, sending, deleting and reporting each
 * end by reloading page one, and child screens answer through onActivityResult with request codes
 * 1, 2 and 10.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.squareup.picasso.Picasso;

import app.listeners.AvatarRenderer;
import app.listeners.MessageAuthorClickListener;
import app.listeners.MessageWriteClickListener;
import app.listeners.MessageOptionsListener;
import app.listeners.MessageDismissDialogListener;
import app.listeners.MessageShareClickListener;
import app.listeners.MessageImageClickListener;
import app.listeners.MessageRefreshTask;
import app.listeners.MessageMoreClickListener;
import app.listeners.MessageScrollListener;
import app.listeners.MessageImageSendListener;
import app.listeners.MessageSoundLoadListener;
import app.listeners.MessageTabSelectedListener;
import app.listeners.MessageCommentsClickListener;
import app.listeners.PremiumSeekListener;
import app.listeners.MessageLikeSaver;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Чат водителей вокруг места: сообщения рядом с позицией (вкладки «все» и VIP, радиус), лайки, фото,
 * переход к комментариям, профилю автора и картинке, удаление своих и жалоба на чужие сообщения.
 * Extras: "server" (1/2/3), "lat", "lon" (позиция, строки).
 */
public class Message_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives any one activity instance; the adapter wraps this same list, so each
     * add or clear must be followed by notifyDataSetChanged on the UI thread.
     */
    public static final List<MessageItem> messageList = new ArrayList<MessageItem>();

    //звук
    public SoundPool soundPool;
    public int clickSoundId;
    public boolean soundEnabled;

    public SharedPreferences prefs;
    public int server;
    /**
     * Chosen from server in onCreate and then passed through AppUtils.serverUrl; every request
     * path is appended to it.
     */
    public String baseUrl;
    public String latitude;
    public String longitude;

    public TabLayout tabLayout;
    public TabLayout.Tab allTab;
    public SeekBar seekBar;
    public ListView listView;
    public MessageAdapter adapter;
    public View progressBar;
    public Toast toast;

    //ввод сообщения
    public EditText messageInput;
    public String messageText = "";
    public String myName = "";
    /**
     * Sent as the vip form field when loading and creating messages; starts as "0".
     */
    public String vipStatus = "0";
    /**
     * JPEG bytes produced by showImageDialog, uploaded by CreateMessageTask and set to null after
     * each send.
     */
    public byte[] imageBytes;

    //поделиться
    public String sharedMessageId;
    public String shareText;
    public ImageView previewImage;

    //радиус (шаг ползунка), загрузка страниц
    public int radius = 2;
    public int lastRadius = 2;
    public int itemCount;
    public int remainingCount;
    /**
     * Read once by each LoadMessagesTask constructor: 2 appends an older page after lastId, and
     * any other value replaces the list from the newest page.
     */
    public int loadDirection;
    /**
     * Id of the last message parsed; sent as last_id only when the direction is 2.
     */
    public String lastId = "0";

    public String chosenMessageId;
    public String likedMessageId;
    /**
     * Ids already liked: replaced from preferences by loadLikedIds, grown by the like button, and
     * checked by the adapter to draw the red heart.
     */
    public Set<String> likedIds = new HashSet<String>();

    public boolean hasImage, hasPaid, hasSubscription, hasVip, isBusy, isDirty, isLoading, isLocked, isMuted,
            needRefresh, needReload, sendWithImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new MessageSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Intent intent = getIntent();
        server = intent.getIntExtra("server", 1);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");
        if (server == 1) {
            baseUrl = "http://203.0.113.1/";
        } else if (server == 2) {
            baseUrl = "http://203.0.113.2/";
        } else if (server == 3) {
            baseUrl = "http://203.0.113.3/";
        }
        baseUrl = AppUtils.serverUrl(baseUrl);

        progressBar = findViewById(R.id.progressBar);
        tabLayout = findViewById(R.id.tabLayout);
        allTab = tabLayout.newTab().setText(R.string.chat_tab_all);
        tabLayout.addTab(allTab);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.chat_tab_vip));
        tabLayout.addOnTabSelectedListener(new MessageTabSelectedListener(this));

        seekBar = findViewById(R.id.seekBarRadius);
        seekBar.setProgress(radius);
        seekBar.setOnSeekBarChangeListener(new PremiumSeekListener(this));

        listView = findViewById(R.id.lvMessages);
        // Cleared before the adapter is built so messages left in the static list by an earlier
        // instance are not shown.
        messageList.clear();
        adapter = new MessageAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new MessageScrollListener(this));

        findViewById(R.id.buttonWriteMessage).setOnClickListener(new MessageWriteClickListener(this));
        //поиск города: чат перезагружается вокруг выбранного города
        findViewById(R.id.buttonChatCity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound();
                Intent cityIntent = new Intent(Message_Activity.this, City_Activity.class);
                cityIntent.putExtra("server", server);
                cityIntent.putExtra("lat", latitude);
                cityIntent.putExtra("lon", longitude);
                // Request code 2 is matched in onActivityResult, which takes the returned lat/lon
                // and reloads the feed around them.
                startActivityForResult(cityIntent, 2);
            }
        });

        // loadLikedIds calls adapter.notifyDataSetChanged, so it must run after the adapter has
        // been created.
        loadLikedIds();
        reloadMessages();
    }

    public final void playClickSound() {
        if (soundEnabled) {
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    public final void showToast(String text) {
        // Cancelling the previous toast shows only the latest text instead of queueing them;
        // nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    // Derives a numeric user id from the Android id and the device serial number (as My_Profile_Activity).
    public final String computeUserId() {
        return AppUtils.userId(this);
    }

    public final void clearMessageText() {
        messageText = "";
    }

    /** Новая загрузка первой страницы (вкладка, радиус, город, после удаления). */
    public final void reloadMessages() {
        // Direction 0 makes the task send last_id "0" and clear the list after parsing, so the
        // feed restarts from the newest page.
        loadDirection = 0;
        new LoadMessagesTask(this).execute();
    }

    /** Отмеченные лайком сообщения (ключ "mesidlike"). */
    public final void loadLikedIds() {
        // Wrapping the result in a new HashSet means later likes change this copy, not the set
        // object returned from preferences.
        likedIds = new HashSet<String>(AppUtils.getStringSet(prefs, "mesidlike"));
        adapter.notifyDataSetChanged();
    }

    /** Сообщает серверу о лайке (рабочий поток), затем обновляет отметки в списке. */
    public final void updateLikes() {
        // Sends user id, likedMessageId and like=1; the response is not read, and the list refresh
        // is handed to the UI thread with runOnUiThread.
        FormBody.Builder form = new FormBody.Builder();
        form.add("user_id", computeUserId());
        form.add("message_id", likedMessageId);
        form.add("like", "1");
        AppUtils.post(baseUrl + "communities/chat/like_message.php", form.build());
        runOnUiThread(new MessageRefreshTask(this));
    }

    public static void openAuthor(Message_Activity activity, String authorId) {
        Intent intent = new Intent(activity, Other_Profile_Activity.class);
        intent.putExtra("server", activity.server);
        intent.putExtra("userId", authorId);
        activity.startActivity(intent);
    }

    /** Меню сообщения: удалить своё (mode 1) или пожаловаться на чужое (11). */
    public static void showMessageMenu(Message_Activity activity, String messageId, int mode) {
        // Stored before the menu opens because the delete and report tasks read the id from the
        // activity rather than taking it as an argument.
        activity.chosenMessageId = messageId;
        Comment_Activity.showOptions(activity, mode, new MessageOptionsListener(activity, mode));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLikedIds();
        //вернулись из профиля (ник) или из комментариев
        if (needReload || needRefresh) {
            needReload = false;
            needRefresh = false;
            reloadMessages();
        }
    }

    @Override
    public void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Request 1 with payStat 1 turns on all three paid flags together.
        if (requestCode == 1 && data.getIntExtra("payStat", 0) == 1) {
            hasPaid = true;
            hasSubscription = true;
            hasVip = true;
        } else if (requestCode == 2) {
            latitude = data.getStringExtra("lat");
            longitude = data.getStringExtra("lon");
            reloadMessages();
        } else if (requestCode == 10 && data.getData() != null) {
            showImageDialog(data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; if it is granted, the image picker opens with
        // request code 10.
        if (requestCode == 808 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            startActivityForResult(photoPickerIntent, 10);
        }
    }

    /** Выбранное фото (сжатое до 1800 px, JPEG) с полем текста; OK отправляет сообщение с картинкой. */
    public final void showImageDialog(Uri uri) {
        Bitmap bitmap;
        // The stream is closed by try-with-resources; decodeStream gives null for data it cannot
        // decode, which is handled like a failed read.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            showToast(getResources().getString(R.string.image_not_support_format));
            return;
        }
        // Scales so the longer side becomes 1800 and the other keeps its ratio with integer
        // division: 4000x3000 gives 4000*1800/4000 = 1800 by 3000*1800/4000 = 1350, while
        // 1600x1200 is left as it is.
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > 1800) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 1800 / longest, bitmap.getHeight() * 1800 / longest, false);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG at quality 60; these bytes, not the bitmap, are what CreateMessageTask uploads.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        imageBytes = bytes.toByteArray();

        View layout = View.inflate(this, R.layout.dialog_message_image, null);
        ((ImageView) layout.findViewById(R.id.messageImageSelect)).setImageBitmap(bitmap);
        EditText text = layout.findViewById(R.id.editMessageImage);
        // Prefilled with any text already typed, so it carries into the image message.
        text.setText(messageText);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_image_title);
        builder.setView(layout);
        builder.setPositiveButton(R.string.ok_button_text, new MessageImageSendListener(this, text));
        builder.setNegativeButton(R.string.cancel_button_text, new MessageDismissDialogListener(this));
        builder.create().show();
    }

    /** Страница сообщений: loadDirection 0/1 — первая страница, 2 — следующая (более старые). */
    public static class LoadMessagesTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Message_Activity> activityRef;
        public final int direction;

        public LoadMessagesTask(Message_Activity activity) {
            activityRef = new WeakReference<>(activity);
            // direction is captured here, so later changes to loadDirection do not affect a
            // running task; the constructor also changes a view, so it must run on the UI thread.
            direction = activity.loadDirection;
            activity.isLoading = true;
            activity.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            Message_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            FormBody.Builder form = new FormBody.Builder();
            form.add("user_id", activity.computeUserId());
            // String.valueOf turns a null lat or lon into the text "null" instead of throwing.
            form.add("lat", String.valueOf(activity.latitude));
            form.add("lon", String.valueOf(activity.longitude));
            form.add("radius", String.valueOf(activity.radius));
            form.add("vip", activity.vipStatus);
            // Only direction 2 continues from lastId; directions 0 and 1 both request from "0".
            form.add("last_id", direction == 2 ? activity.lastId : "0");
            return AppUtils.post(activity.baseUrl + "communities/chat/load_messages.php", form.build());
        }

        @Override
        protected void onPostExecute(String result) {
            Message_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.isLoading = false;
            activity.progressBar.setVisibility(View.GONE);
            if (result == null) {
                return;
            }
            try {
                JSONArray jArr = new JSONArray(new JSONTokener(result));
                // Element 0 is a header holding the user's name and the remaining count; messages
                // start at index 1.
                JSONObject head = jArr.getJSONObject(0);
                activity.myName = head.getString("mn");
                activity.remainingCount = Integer.parseInt(head.getString("rm"));
                // Cleared only after the header has parsed, so the old list stays on screen while
                // the request runs.
                if (direction != 2) {
                    messageList.clear();
                }
                for (int i = 1; i < jArr.length(); i++) {
                    JSONObject jObj = jArr.getJSONObject(i);
                    MessageItem item = new MessageItem();
                    item.messageId = jObj.getString("mid");
                    // The image id is the message id, so an attached picture is fetched under the
                    // message's own id.
                    item.imageId = item.messageId;
                    item.authorId = jObj.getString("uid");
                    item.authorName = jObj.getString("nm");
                    item.hasAvatar = Integer.parseInt(jObj.getString("usim"));
                    item.text = jObj.getString("txt");
                    item.hasImageAttached = Integer.parseInt(jObj.getString("im"));
                    item.likes = Integer.parseInt(jObj.getString("lk"));
                    item.comments = Integer.parseInt(jObj.getString("cm"));
                    messageList.add(item);
                    // After the loop, lastId holds the id of the page's last item, which the next
                    // direction-2 load sends as last_id.
                    activity.lastId = item.messageId;
                }
                activity.adapter.notifyDataSetChanged();
                if (direction != 2) {
                    // A fresh page jumps to the top; an appended page keeps the current scroll
                    // position.
                    activity.listView.setSelection(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /** Отправка сообщения (с картинкой, если sendWithImage), затем первая страница заново. */
    public static class CreateMessageTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Message_Activity> activityRef;

        public CreateMessageTask(Message_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            Message_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            String url = activity.baseUrl + "communities/chat/create_message.php";
            String userId = activity.computeUserId();
            // Multipart is used only when the flag is set and bytes exist; otherwise a plain form
            // sends the same fields without the image.
            if (activity.sendWithImage && activity.imageBytes != null) {
                MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("user_id", userId)
                        .addFormDataPart("lat", String.valueOf(activity.latitude))
                        .addFormDataPart("lon", String.valueOf(activity.longitude))
                        .addFormDataPart("vip", activity.vipStatus)
                        .addFormDataPart("text", activity.messageText)
                        .addFormDataPart("image", userId + ".jpg",
                                RequestBody.create(activity.imageBytes, MediaType.parse("image/jpeg")))
                        .build();
                return AppUtils.post(url, body);
            }
            FormBody.Builder form = new FormBody.Builder();
            form.add("user_id", userId);
            form.add("lat", String.valueOf(activity.latitude));
            form.add("lon", String.valueOf(activity.longitude));
            form.add("vip", activity.vipStatus);
            form.add("text", activity.messageText);
            return AppUtils.post(url, form.build());
        }

        @Override
        protected void onPostExecute(String result) {
            Message_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Reset whatever the server answered, even null; the new task takes its direction from
            // the current loadDirection.
            activity.messageText = "";
            activity.sendWithImage = false;
            activity.imageBytes = null;
            new LoadMessagesTask(activity).execute();
        }
    }

    /** Удаление своего сообщения chosenMessageId (путь path, по умолчанию delete_message.php), затем список заново. */
    public static class DeleteMessageTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Message_Activity> activityRef;
        public final String path;

        public DeleteMessageTask(Message_Activity activity) {
            // The default path is delete_message.php; ReportMessageTask passes report_message.php
            // through the package-private constructor.
            this(activity, "delete_message.php");
        }

        DeleteMessageTask(Message_Activity activity, String path) {
            activityRef = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Message_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            FormBody.Builder form = new FormBody.Builder();
            form.add("user_id", activity.computeUserId());
            form.add("message_id", activity.chosenMessageId);
            return AppUtils.post(activity.baseUrl + "communities/chat/" + path, form.build());
        }

        @Override
        protected void onPostExecute(String result) {
            Message_Activity activity = activityRef.get();
            // Only a non-null response runs onDone; on failure the list is left as it is.
            if (activity != null && !activity.isFinishing() && result != null) {
                onDone(activity);
            }
        }

        /**
         * Hook that subclasses extend; the base version reloads the first page.
         */
        void onDone(Message_Activity activity) {
            activity.reloadMessages();
        }
    }

    /** Жалоба на чужое сообщение chosenMessageId (у пожаловавшегося оно пропадает). */
    public static class ReportMessageTask extends DeleteMessageTask {
        public ReportMessageTask(Message_Activity activity) {
            super(activity, "report_message.php");
        }

        @Override
        void onDone(Message_Activity activity) {
            // Shows the report toast first, then runs the base reload.
            activity.showToast(activity.getResources().getString(R.string.chat_report_toast));
            super.onDone(activity);
        }
    }

    /** Ссылка на сообщение (Dynamic Links: ...&msgid=<id>) и окно «поделиться» с текстом и, если есть, фото. */
    public static class DynamicLinkTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Message_Activity> activityRef;

        public DynamicLinkTask(Message_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            Message_Activity activity = activityRef.get();
            // Only a missing activity is checked here; the finishing check happens in
            // onPostExecute before any view is touched.
            if (activity == null) {
                return null;
            }
            // The message id goes into the msgid query parameter of the link given to Firebase
            // Dynamic Links, and buildDynamicLink builds the long link locally without a network
            // call.
            Uri deepLink = Uri.parse(activity.getResources().getString(R.string.url_tell_friends)
                    + "?share=chat&type=message&msgid=" + activity.sharedMessageId);
            return FirebaseDynamicLinks.getInstance().createDynamicLink().setLink(deepLink)
                    .setDomainUriPrefix("https://seer.page.link").buildDynamicLink().getUri().toString();
        }

        @Override
        protected void onPostExecute(String link) {
            Message_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.progressBar.setVisibility(View.GONE);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.putExtra(Intent.EXTRA_TEXT, activity.shareText + " " + link);
            send.setType("text/plain");
            // A photo is attached only when hasImage is set and the preview holds a bitmap
            // drawable; the bitmap is saved to the media store to get a URI, and the type switches
            // to image/jpeg only if a path came back.
            if (activity.hasImage && activity.previewImage.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) activity.previewImage.getDrawable()).getBitmap();
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "seer", null);
                if (path != null) {
                    send.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                    send.setType("image/jpeg");
                }
            }
            // Reset on every share so the next share starts without an image.
            activity.hasImage = false;
            activity.startActivity(Intent.createChooser(send, null));
        }
    }

    public class MessageAdapter extends ArrayAdapter<MessageItem> {
        public final Message_Activity activity;

        public MessageAdapter(Context context) {
            // Backed by the static messageList, so the tasks' changes appear after
            // notifyDataSetChanged.
            super(context, R.layout.message_list_item, messageList);
            activity = Message_Activity.this;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MessageItem item = getItem(position);
            // A new row is inflated on every call and convertView is not reused, so no state from
            // an earlier row, such as a red like icon, can carry over.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.message_list_item, null);
            ImageView avatar = view.findViewById(R.id.messageAvatar);
            TextView author = view.findViewById(R.id.messageAuthor);
            ImageView image = view.findViewById(R.id.messageImage);
            final ImageView likeIcon = view.findViewById(R.id.messageLikeIcon);
            final TextView likeCount = view.findViewById(R.id.messageLikeCount);
            TextView comments = view.findViewById(R.id.messageComments);

            // An empty author name shows the anonymous text, and that shown name is also what the
            // avatar renderer receives.
            String name = item.authorName.equals("") ? getResources().getString(R.string.anonim_text) : item.authorName;
            author.setText(name);
            ((TextView) view.findViewById(R.id.messageText)).setText(item.text);
            // Long.parseLong needs authorId to be numeric text, or this throws
            // NumberFormatException.
            AvatarRenderer renderer = new AvatarRenderer(activity, avatar, Long.parseLong(item.authorId), name);
            // A nonzero hasAvatar loads the small profile picture with the renderer as callback;
            // otherwise renderer.onError is called directly, so a missing avatar and a failed load
            // take the same path.
            if (item.hasAvatar != 0) {
                Picasso.with(activity).load(baseUrl + "images/profile/small/" + item.authorId + ".jpg").into(avatar, renderer);
            } else {
                renderer.onError();
            }
            // The picture is shown only when the flag is exactly 1; otherwise the image view keeps
            // its layout settings.
            if (item.hasImageAttached == 1) {
                image.setVisibility(View.VISIBLE);
                Picasso.with(activity).load(baseUrl + "images/message/large/" + item.imageId + ".jpg").into(image);
                image.setOnClickListener(new MessageImageClickListener(this, item));
            }
            if (likedIds.contains(item.messageId)) {
                likeIcon.setImageResource(R.drawable.like_red);
                likeCount.setTextColor(getResources().getColor(R.color.colorLikeRed));
            }
            // Zero likes shows an empty label: 0 gives "", 3 gives "3".
            likeCount.setText(item.likes == 0 ? "" : String.valueOf(item.likes));
            comments.setText(getResources().getString(R.string.chat_comments_button) + " " + item.comments);

            avatar.setOnClickListener(new MessageAuthorClickListener(this, item));
            author.setOnClickListener(new MessageAuthorClickListener(this, item));
            comments.setOnClickListener(new MessageCommentsClickListener(this, item));
            view.findViewById(R.id.messageShare).setOnClickListener(new MessageShareClickListener(this, item, image));
            view.findViewById(R.id.messageMore).setOnClickListener(new MessageMoreClickListener(this, item));
            final MessageAdapter adapter = this;
            likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //лайк ставится один раз; сохраняется и отправляется в фоне
                    if (likedIds.contains(item.messageId)) {
                        return;
                    }
                    playClickSound();
                    // Set, count and icon change at once on the UI thread; saving and telling the
                    // server run on a background thread through MessageLikeSaver.
                    likedIds.add(item.messageId);
                    item.likes++;
                    likeIcon.setImageResource(R.drawable.like_red);
                    likeCount.setTextColor(getResources().getColor(R.color.colorLikeRed));
                    likeCount.setText(String.valueOf(item.likes));
                    // This is the id that updateLikes sends to the server.
                    likedMessageId = item.messageId;
                    new Thread(new MessageLikeSaver(adapter, item)).start();
                }
            });
            return view;
        }
    }

    /**
     * Holds one parsed row; hasAvatar and hasImageAttached are numeric flags parsed from the
     * server's strings.
     */
    public static class MessageItem {
        public String messageId;
        public String authorId;
        public String authorName;
        public int hasAvatar;
        public String imageId;
        public int hasImageAttached;
        public String text;
        public int likes;
        public int comments;
    }
}
