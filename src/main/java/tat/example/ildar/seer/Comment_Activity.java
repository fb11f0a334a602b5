/*
 * Screen for one chat message and its comments. onCreate reads the server number and message id,
 * wires the header views and runs CommentLoadTask. Loads go through LoadCommentsTask: element 0 of
 * the JSON array fills the header via showMessage, and the rest become Comment rows in the static
 * comments list that CommentAdapter shows. Likes, deletes, reports and new comments each post a
 * form with the computed user id to a path under baseUrl, then reload or close. Liked ids are kept
 * in the preference sets "mesidlike" and "commidlike", which decide the red or gray like icons.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import app.listeners.CommentAvatarListener;
import app.listeners.CommentAuthorClickListener;
import app.listeners.CommentMessageOptionsListener;
import app.listeners.CommentOptionsListener;
import app.listeners.CommentReplyToClickListener;
import app.listeners.CommentMessageLikeClickListener;
import app.listeners.CommentLikeClickListener;
import app.listeners.CommentLoadTask;
import app.listeners.CommentOpenImageListener;
import app.listeners.CommentMessageMoreClickListener;
import app.listeners.CommentMessageAuthorClickListener;
import app.listeners.CommentRefreshTask;
import app.listeners.CommentMessageReplyClickListener;
import app.listeners.CommentMoreClickListener;
import app.listeners.CommentSoundLoadListener;
import app.listeners.CommentReplySendListener;
import app.listeners.CommentWriteClickListener;
import app.listeners.EmptyBitmapListener;
import app.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Комментарии к одному сообщению чата: сообщение сверху (автор, текст, фото, лайки), комментарии ниже.
 * Extras: "server" (1/2/3), "messageId".
 */
public class Comment_Activity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and outlives the activity. onCreate and each
     * successful parse clear it, and the adapter is built over this same list, so changes appear
     * after notifyDataSetChanged.
     */
    public static final List<Comment> comments = new ArrayList<Comment>();

    //звук
    public SoundPool soundPool;
    public int clickSoundId;
    /**
     * Gates playClickSound; it starts false, so clicks are silent until it is set.
     */
    public boolean soundLoaded;

    public SharedPreferences preferences;
    public int server;
    public String baseUrl;
    public Toast toast;

    //сообщение сверху
    public String messageId;
    public String authorId = "";
    public String authorName = "";
    public String userId = "";
    public String imageId = "";
    public String parentId = "0";
    public int likeCount;
    public String nickname = "";
    public ImageView avatarView;
    public TextView authorView;
    public TextView textView;
    public ImageView imageView;
    public ImageView likeIcon;
    public TextView likeCountView;

    //лайки: сообщение (likedMessageId, likeState) и комментарий (likedCommentId, commentLikeState)
    public String likedMessageId;
    public int likeState;
    public String likedCommentId;
    public int commentLikeState;
    public String chosenCommentId;

    //ввод
    public EditText commentInput;
    public String commentText = "";
    public View replyLayout;
    public EditText replyInput;
    public String replyText = "";
    public String pendingReply = "";
    public String pendingComment = "";
    /**
     * 1 while the reply box holds text and 0 when it is empty; set by the reply TextWatcher.
     */
    public int commentMode;
    /**
     * When true, OpenReplyTask clears it and sends pendingReply instead of focusing the reply box.
     */
    public boolean pendingSend;
    public String replyMessageId;
    /**
     * Sent as parent_id by CreateCommentTask; reset to "0" after a successful post.
     */
    public String replyParentId = "0";
    /**
     * onResume reloads the comments only while this is true, and clears it first.
     */
    public boolean profileOpened;

    public ListView listView;
    public CommentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Up to 10 streams on the music stream. The click sample loads asynchronously, and
        // CommentSoundLoadListener is told when it is done.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new CommentSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The server number defaults to 1 when the extra is absent.
        server = getIntent().getIntExtra("server", 1);
        messageId = getIntent().getStringExtra("messageId");
        // baseUrl is set only for 1, 2 or 3; any other number leaves it null, and serverUrl passes
        // null through.
        if (server == 1) {
            baseUrl = "http://203.0.113.1/";
        } else if (server == 2) {
            baseUrl = "http://203.0.113.2/";
        } else if (server == 3) {
            baseUrl = "http://203.0.113.3/";
        }
        // When the seer.server system property is set, it replaces the host part; otherwise
        // baseUrl is unchanged.
        baseUrl = AppUtils.serverUrl(baseUrl);

        avatarView = findViewById(R.id.commentAvatar);
        authorView = findViewById(R.id.commentAuthor);
        textView = findViewById(R.id.commentMessageText);
        imageView = findViewById(R.id.commentMessageImage);
        likeIcon = findViewById(R.id.commentLikeIcon);
        likeCountView = findViewById(R.id.commentLikeCount);
        replyLayout = findViewById(R.id.replyLayout);
        replyInput = findViewById(R.id.replyInput);
        listView = findViewById(R.id.lvComments);
        // Because the list is static, rows left by an earlier instance are dropped before the
        // adapter is attached.
        comments.clear();
        adapter = new CommentAdapter(this);
        listView.setAdapter(adapter);

        // Avatar and name share the author handler, as the like icon and count share the like
        // handler.
        avatarView.setOnClickListener(new CommentMessageAuthorClickListener(this));
        authorView.setOnClickListener(new CommentMessageAuthorClickListener(this));
        imageView.setOnClickListener(new CommentOpenImageListener(this));
        likeIcon.setOnClickListener(new CommentMessageLikeClickListener(this));
        likeCountView.setOnClickListener(new CommentMessageLikeClickListener(this));
        findViewById(R.id.commentMore).setOnClickListener(new CommentMessageMoreClickListener(this));
        findViewById(R.id.commentReply).setOnClickListener(new CommentMessageReplyClickListener(this));
        findViewById(R.id.commentWrite).setOnClickListener(new CommentWriteClickListener(this));
        findViewById(R.id.replySend).setOnClickListener(new CommentReplySendListener(this));
        //набранный ответ: отправляется кнопкой или повторным нажатием «ответить»
        replyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change copies the text into replyText and pendingComment; commentMode
                // becomes 1 for any text and 0 when emptied, including after setText("").
                replyText = String.valueOf(s);
                pendingComment = replyText;
                commentMode = s.length() > 0 ? 1 : 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Called on the UI thread, runOnUiThread runs CommentLoadTask at once, before onCreate
        // returns.
        runOnUiThread(new CommentLoadTask(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        //вернулись из профиля, где мог появиться ник
        if (profileOpened) {
            // Cleared before reloading, so later resumes do not reload again.
            profileOpened = false;
            reloadComments();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the sound pool before the activity is torn down.
        soundPool.release();
        super.onDestroy();
    }

    public final void playClickSound() {
        if (soundLoaded) {
            // Plays at 12% volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        }
    }

    public final void showToast(String text) {
        if (!isFinishing()) {
            // Only one toast shows at a time: the previous one is cancelled before a new, centred,
            // long one appears. Nothing shows while the activity is finishing.
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public final void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so nothing is hidden.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    // Derives a numeric user id from the Android id and the device serial number (as My_Profile_Activity).
    public final String computeUserId() {
        return AppUtils.userId(this);
    }

    /** Буква имени в цветном круге (цвет из последних цифр id), как аватар без фото. */
    public final Bitmap letterAvatar(String authorId, String authorName) {
        // An empty name falls back to the anonymous text, so substring(0, 1) has a letter to draw.
        String name = authorName.equals("") ? getResources().getString(R.string.anonim_text) : authorName;
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The five zeros make digits five characters long even for short ids: the id reversed,
        // last digit first. Its characters are expected to be digits for the parseInt calls.
        String digits = new StringBuilder("00000" + authorId).reverse().substring(0, 5);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Example: id "1234567" gives digits "76543": red 76*2+50=202, green 54*2+50=158, blue
        // 374%103=65, so 65*2+50=180. Each channel lies in 50..254.
        paint.setColor(Color.argb(255, Integer.parseInt(digits.substring(0, 2)) * 2 + 50,
                Integer.parseInt(digits.substring(2, 4)) * 2 + 50,
                Integer.parseInt("" + digits.charAt(4) + digits.charAt(0) + digits.charAt(3)) % 103 * 2 + 50));
        canvas.drawCircle(100, 100, 100, paint);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(110);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setAntiAlias(true);
        // Shifting the baseline by half of descent plus ascent centres the letter vertically on y
        // 100.
        canvas.drawText(name.substring(0, 1), 100, 100 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        return bitmap;
    }

    public final boolean isLikedMessage(String id) {
        // A missing key yields an empty set, so no message counts as liked.
        return AppUtils.getStringSet(preferences, "mesidlike").contains(id);
    }

    public final void saveMessageLikeState(int liked, String id) {
        // Only stores the state; sendMessageLike later posts these two values.
        likeState = liked;
        likedMessageId = id;
    }

    public static boolean isLikedComment(Comment_Activity activity, String id) {
        // Same check as isLikedMessage, against the comment set "commidlike".
        return AppUtils.getStringSet(activity.preferences, "commidlike").contains(id);
    }

    public static void saveCommentLikeState(Comment_Activity activity, int liked, String id) {
        // Read by sendCommentLike as comment_id and like.
        activity.commentLikeState = liked;
        activity.likedCommentId = id;
    }

    /** Лайк сообщения -> сервер (рабочий поток), затем список заново. */
    public final void sendMessageLike() {
        FormBody.Builder form = new FormBody.Builder();
        form.add("user_id", computeUserId());
        form.add("message_id", likedMessageId);
        form.add("like", String.valueOf(likeState));
        // post blocks and returns null on failure. The result is ignored, so the refresh runs
        // whether or not the server accepted the like.
        AppUtils.post(baseUrl + "communities/chat/like_message.php", form.build());
        // The refresh is handed to the UI thread because this method runs off it.
        runOnUiThread(new CommentRefreshTask(this));
    }

    /** Лайк комментария -> сервер (рабочий поток), затем список заново. */
    public final void sendCommentLike() {
        FormBody.Builder form = new FormBody.Builder();
        form.add("user_id", computeUserId());
        form.add("comment_id", likedCommentId);
        form.add("like", String.valueOf(commentLikeState));
        // As with message likes, the reply is ignored and the list is refreshed afterwards.
        AppUtils.post(baseUrl + "communities/chat/like_comment.php", form.build());
        runOnUiThread(new CommentRefreshTask(this));
    }

    /** Меню сообщения: удалить своё (1) или пожаловаться (11). */
    public final void showMessageOptions(String id, int mode) {
        playClickSound();
        // messageId is replaced before the menu opens, because DeleteMessageTask and
        // ReportMessageTask read it when they are constructed.
        messageId = id;
        showOptions(this, mode, new CommentMessageOptionsListener(this, mode));
    }

    /** Меню комментария: удалить свой (1) или пожаловаться (11). */
    public static void showCommentOptions(Comment_Activity activity, String commentId, int mode) {
        // The delete and report comment tasks read chosenCommentId when they are constructed.
        activity.chosenCommentId = commentId;
        showOptions(activity, mode, new CommentOptionsListener(activity, mode));
    }

    /** Окно «удалить» (mode 1) или «пожаловаться» (11) и «отмена»; им пользуется и чат. */
    static void showOptions(Context activity, int mode, DialogInterface.OnClickListener listener) {
        // Any mode other than 1 shows the report text. Item 0 is the action and item 1 is cancel;
        // the listener receives that index.
        String action = activity.getResources().getString(mode == 1 ? R.string.delete_text : R.string.report_text);
        String cancel = activity.getResources().getString(R.string.cancel_button_text);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(new CharSequence[]{action, cancel}, listener);
        builder.create().show();
    }

    public final void openAuthor(String authorId) {
        playClickSound();
        selectUser(authorId);
    }

    /** Профиль пользователя. */
    public final void selectUser(String userId) {
        Intent intent = new Intent(this, Other_Profile_Activity.class);
        // The server number is passed on, so the profile screen uses the same server.
        intent.putExtra("server", server);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /** Ответ из строки ввода внизу (адресат replyParentId). */
    public final void sendComment(String text) {
        hideKeyboard();
        // Empty text only shows a toast; the keyboard is still hidden first.
        if (text.equals("")) {
            showToast(getResources().getString(R.string.please_enter_text));
            return;
        }
        // Stored on the activity because CreateCommentTask reads commentText from there.
        commentText = text;
        new CreateCommentTask(this).execute();
    }

    public final void loadComments() {
        new LoadCommentsTask(this).execute();
    }

    public final void reloadComments() {
        // Same body as loadComments; used after posts, deletions and on resume.
        new LoadCommentsTask(this).execute();
    }

    public static class LoadCommentsTask extends AsyncTask<Void, Void, String> {
        /**
         * Held weakly so a pending request does not keep a closed screen alive; both phases stop
         * if it is gone or finishing.
         */
        public final WeakReference<Comment_Activity> activityRef;

        public LoadCommentsTask(Comment_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            Comment_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            FormBody.Builder form = new FormBody.Builder();
            form.add("user_id", activity.computeUserId());
            form.add("message_id", activity.messageId);
            // The raw body, or null for an unsuccessful response or an IO failure.
            return AppUtils.post(activity.baseUrl + "communities/chat/load_comments.php", form.build());
        }

        @Override
        protected void onPostExecute(String result) {
            Comment_Activity activity = activityRef.get();
            // A null body leaves the list and the header as they were.
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            try {
                JSONArray jArr = new JSONArray(new JSONTokener(result));
                // Cleared only once the reply parses as an array; a parse failure keeps the old
                // rows.
                comments.clear();
                if (jArr.length() != 0) {
                    // Element 0 is the message; comments start at index 1. Example: an array of 3
                    // gives the header and 2 rows, and an empty array leaves the header unchanged.
                    activity.showMessage(jArr.getJSONObject(0));
                }
                for (int i = 1; i < jArr.length(); i++) {
                    JSONObject jObj = jArr.getJSONObject(i);
                    Comment comment = new Comment();
                    comment.id = jObj.getString("cid");
                    comment.authorId = jObj.getString("uid");
                    comment.authorName = jObj.getString("nm");
                    comment.toUserId = jObj.getString("to");
                    comment.toUserName = jObj.getString("tn");
                    comment.text = jObj.getString("txt");
                    // The like count arrives as a string and is parsed.
                    comment.likes = Integer.parseInt(jObj.getString("lk"));
                    comments.add(comment);
                }
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                // Rows added before a missing key stay and are shown.
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /** Сообщение сверху. */
    public final void showMessage(JSONObject message) throws JSONException {
        nickname = message.getString("mn");
        messageId = message.getString("mid");
        // imageId takes the message id, which names the large image file loaded below; userId and
        // parentId both take the author id.
        imageId = messageId;
        authorId = message.getString("uid");
        userId = authorId;
        parentId = authorId;
        authorName = message.getString("nm");
        likeCount = Integer.parseInt(message.getString("lk"));
        authorView.setText(authorName.equals("") ? getResources().getString(R.string.anonim_text) : authorName);
        textView.setText(message.getString("txt"));
        // Liked state comes from the local preference set, not the server; a count of zero shows
        // as blank.
        boolean liked = isLikedMessage(messageId);
        likeIcon.setImageResource(liked ? R.drawable.like_red : R.drawable.like_gray);
        likeCountView.setTextColor(getResources().getColor(liked ? R.color.colorLikeRed : R.color.colorLikeGray));
        likeCountView.setText(likeCount == 0 ? "" : String.valueOf(likeCount));
        // When usim is "0", no download starts and CommentAvatarListener.onError runs directly.
        if (!message.getString("usim").equals("0")) {
            Picasso.with(this).load(baseUrl + "images/profile/small/" + authorId + ".jpg").into(avatarView, new CommentAvatarListener(this));
        } else {
            new CommentAvatarListener(this).onError();
        }
        if (message.getString("im").equals("1")) {
            // Made visible only when im is "1"; otherwise the view keeps its layout visibility.
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(this).load(baseUrl + "images/message/large/" + imageId + ".jpg").into(imageView, new EmptyBitmapListener(this));
        }
    }

    public static class CreateCommentTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Comment_Activity> activityRef;

        public CreateCommentTask(Comment_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... voids) {
            Comment_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            FormBody.Builder form = new FormBody.Builder();
            form.add("user_id", activity.computeUserId());
            form.add("message_id", activity.messageId);
            form.add("text", activity.commentText);
            // "0" unless replyParentId was set to a target.
            form.add("parent_id", activity.replyParentId);
            return AppUtils.post(activity.baseUrl + "communities/chat/create_comment.php", form.build());
        }

        @Override
        protected void onPostExecute(String result) {
            Comment_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || result == null) {
                return;
            }
            // Runs only after a non-null reply: the box is cleared and hidden, the target is reset
            // and the list reloaded. After a failure the typed text stays.
            activity.replyInput.setText("");
            activity.replyLayout.setVisibility(View.GONE);
            activity.replyParentId = "0";
            activity.reloadComments();
        }
    }

    /** Открытие строки ответа; если ответ уже набран — отправляет его. */
    public static class OpenReplyTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<Comment_Activity> activityRef;

        public OpenReplyTask(Comment_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // No background work; the task only moves the UI step into onPostExecute, which runs
            // later on the main thread.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Comment_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (activity.pendingSend) {
                activity.pendingSend = false;
                // The pending reply is sent through sendComment, so empty text still gets the
                // toast.
                activity.sendComment(activity.pendingReply);
            } else {
                activity.replyInput.requestFocus();
            }
        }
    }

    /** Общая форма задач удаления и жалоб: путь, поле id и его значение; затем ответ в onDone. */
    public abstract static class ActionTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<Comment_Activity> activityRef;
        public final String path;
        public final String field;
        public final String id;

        public ActionTask(Comment_Activity activity, String path, String field, String id) {
            activityRef = new WeakReference<>(activity);
            this.path = path;
            this.field = field;
            this.id = id;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Comment_Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            FormBody.Builder form = new FormBody.Builder();
            form.add("user_id", activity.computeUserId());
            // field and id come from the subclass, for example comment_id with chosenCommentId as
            // it was at construction.
            form.add(field, id);
            return AppUtils.post(activity.baseUrl + "communities/chat/" + path, form.build());
        }

        @Override
        protected void onPostExecute(String result) {
            Comment_Activity activity = activityRef.get();
            // onDone runs only for a non-null body; a failed post changes nothing on screen.
            if (activity != null && !activity.isFinishing() && result != null) {
                onDone(activity);
            }
        }

        abstract void onDone(Comment_Activity activity);
    }

    /** Удаление своего сообщения: экран закрывается, чат перезагрузится. */
    public static class DeleteMessageTask extends ActionTask {
        public DeleteMessageTask(Comment_Activity activity) {
            // The id is taken when the task is created, so later changes to messageId do not
            // affect it.
            super(activity, "delete_message.php", "message_id", activity.messageId);
        }

        @Override
        void onDone(Comment_Activity activity) {
            // Closing is the whole reaction; nothing is reloaded here.
            activity.finish();
        }
    }

    /** Жалоба на сообщение: у пожаловавшегося оно пропадает, экран закрывается. */
    public static class ReportMessageTask extends ActionTask {
        public ReportMessageTask(Comment_Activity activity) {
            super(activity, "report_message.php", "message_id", activity.messageId);
        }

        @Override
        void onDone(Comment_Activity activity) {
            activity.showToast(activity.getResources().getString(R.string.chat_report_toast));
            activity.finish();
        }
    }

    public static class DeleteCommentTask extends ActionTask {
        public DeleteCommentTask(Comment_Activity activity) {
            // On success, the chosen comment's list is reloaded.
            super(activity, "delete_comment.php", "comment_id", activity.chosenCommentId);
        }

        @Override
        void onDone(Comment_Activity activity) {
            activity.reloadComments();
        }
    }

    public static class ReportCommentTask extends ActionTask {
        public ReportCommentTask(Comment_Activity activity) {
            // On success, shows the report toast and reloads the list.
            super(activity, "report_comment.php", "comment_id", activity.chosenCommentId);
        }

        @Override
        void onDone(Comment_Activity activity) {
            activity.showToast(activity.getResources().getString(R.string.chat_report_toast));
            activity.reloadComments();
        }
    }

    /**
     * Inner class so it can reach the activity; backed by the static comments list.
     */
    public class CommentAdapter extends ArrayAdapter<Comment> {
        public final Comment_Activity activity;

        public CommentAdapter(Context context) {
            super(context, R.layout.comment_list_item, comments);
            activity = Comment_Activity.this;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Comment comment = getItem(position);
            // Each call inflates a fresh row rather than reusing convertView, so the row starts
            // from the layout's defaults and only the liked case is changed below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.comment_list_item, null);
            TextView author = view.findViewById(R.id.commentItemAuthor);
            TextView to = view.findViewById(R.id.commentItemTo);
            ImageView likeIcon = view.findViewById(R.id.commentItemLikeIcon);
            TextView likeCount = view.findViewById(R.id.commentItemLikeCount);
            String anonim = getResources().getString(R.string.anonim_text);
            author.setText(comment.authorName.equals("") ? anonim : comment.authorName);
            author.setOnClickListener(new CommentAuthorClickListener(this, comment));
            //ответ пользователю: его имя ведёт в его профиль
            if (!comment.toUserId.equals(comment.authorId)) {
                to.setText(getResources().getString(R.string.chat_reply_to) + " " + (comment.toUserName.equals("") ? anonim : comment.toUserName));
                to.setOnClickListener(new CommentReplyToClickListener(this, comment));
            }
            ((TextView) view.findViewById(R.id.commentItemText)).setText(comment.text);
            if (isLikedComment(activity, comment.id)) {
                likeIcon.setImageResource(R.drawable.like_red);
                likeCount.setTextColor(getResources().getColor(R.color.colorLikeRed));
            }
            likeCount.setText(comment.likes == 0 ? "" : String.valueOf(comment.likes));
            // The like listener gets this row's icon and count views so it can update them
            // directly.
            view.findViewById(R.id.commentItemLike).setOnClickListener(new CommentLikeClickListener(this, comment, likeIcon, likeCount));
            view.findViewById(R.id.commentItemMore).setOnClickListener(new CommentMoreClickListener(this, comment));
            return view;
        }
    }

    /**
     * Row data filled from the keys cid, uid, nm, to, tn, txt and lk.
     */
    public static class Comment {
        public String id;
        public String authorId;
        public String authorName;
        public String toUserId;
        public String toUserName;
        public String text;
        public int likes;
    }
}
