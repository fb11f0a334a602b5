package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcel;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.wrapper.ObjectWrapper;

/**
 * Общие статические помощники приложения.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Длина текста в поле ввода (> 0 значит "не пусто"). */
    public static int textLength(EditText editText) {
        // Counts characters after toString(), so whitespace-only text still counts as not empty.
        return editText.getText().toString().length();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static Set<String> getStringSet(SharedPreferences prefs, String key) {
        // A missing key yields a fresh empty set. The returned set must not be modified in place.
        return prefs.getStringSet(key, new HashSet<String>());
    }

    public static void putStringSet(SharedPreferences prefs, String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }

    /**
     * The app's server setting: when the system property {@code seer.server} (a base URL such as
     * http://127.0.0.1:8080/) is set, it replaces the server address at the start of an app URL.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("seer.server");
        // With no property set, or a null url, the input is returned as it was.
        if (base == null || url == null) {
            return url;
        }
        // Only the scheme and host up to the first slash are replaced. A URL with no slash after
        // the host is returned unchanged. base is used as a regex replacement string, so "$" or
        // "\" in it are treated specially.
        return url.replaceFirst("^https?://[^/]+/", base.endsWith("/") ? base : base + "/");
    }

    /** Синхронный POST (из рабочего потока), тело ответа или null. */
    public static String post(String url, RequestBody body) {
        // Blocks until the response arrives, so it must not run on the main thread.
        Request request = new Request.Builder().url(url).post(body).build();
        // try-with-resources closes the response on every path, including after the body was read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx status becomes the same null as a network failure, so callers cannot tell
            // them apart.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody responseBody = response.body();
            return responseBody != null ? responseBody.string() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * id пользователя (user_id запросов к серверу) из цифр ANDROID_ID и серийного номера
     * устройства.
     */
    public static String userId(Context context) {
        long androidId = 0;
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id != null) {
                // Only digits are kept. If no digits remain, or they exceed a long,
                // NumberFormatException leaves 0.
                androidId = Long.parseLong(id.replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException ignored) {
        }
        long serialNumber = 0;
        try {
            if (Build.SERIAL != null) {
                // Same digit rule as ANDROID_ID; a serial without digits gives 0.
                serialNumber = Long.parseLong(Build.SERIAL.replaceAll("[^0-9]+", ""));
            }
        } catch (NumberFormatException ignored) {
        }
        // With both parts 0: (0 + 300) * 4 - 2678 + 9000000 = 8998522. Arithmetic is in long, so
        // values past its range wrap instead of throwing.
        return String.valueOf((androidId + serialNumber + 300) * 4 - 2678 + 9000000);
    }

    /** Читает обёрнутый объект (IObjectWrapper) из ответа binder-вызова и освобождает ответ. */
    public static ObjectWrapper readObjectWrapper(Parcel reply) {
        // reply is recycled after reading, so the caller must not use it afterwards.
        ObjectWrapper wrapper = c.c.b.a.e.d_2.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
