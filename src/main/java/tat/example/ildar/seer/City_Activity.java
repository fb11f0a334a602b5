/*
 * Shows a searchable, paged list of cities that starts with a row for the user's current location.
 * onCreate reads the server index and coordinates from the intent, adds the location row and
 * starts a CityLoadTask. The task posts the search text, coordinates and paging cursor to the
 * server off the main thread, then feeds each returned city to addCity on the main thread. Typing
 * three or more characters, or clearing the field, restarts the list through reloadCities.
 * Scrolling near the end requests the next page.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.listeners.CityClearClickListener;
import app.listeners.CityItemClickListener;
import app.listeners.CitySoundLoadListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Список городов с поиском по названию
 */
public class City_Activity extends AppCompatActivity {

    //переменные отвечающие за обработку звука
    public SoundPool clickSound;
    /**
     * Id returned by SoundPool.load; playClick plays it only when soundEnabled is set.
     */
    public int clickSoundId;
    public boolean soundEnabled;

    public EditText searchInput;
    /**
     * Sent as the search form field. It changes only when the input is emptied or holds at least
     * three characters.
     */
    public String searchText = "";

    //переменные поиска
    //обновление списка
    public static final List<City> cities = new ArrayList<City>();
    /**
     * A CityAdapter over the static cities list, so rows reflect whatever addCity has appended.
     */
    public ArrayAdapter<City> adapter;
    public int textLength;
    /**
     * Set on the first direction-0 addCity and never cleared in this class, so only that first
     * call clears the shared list.
     */
    public boolean headerAdded;
    /**
     * True while a page request runs. The scroll listener checks it so only one paging task starts
     * at a time, and onPostExecute clears it.
     */
    public boolean loading;
    /**
     * 0 for a fresh list and 1 when paging by scroll. It is sent as up_or_down and picks the
     * branch in addCity.
     */
    public int scrollDirection = 0;
    /**
     * Row to scroll back to after a paged batch has been appended.
     */
    public int savedPosition;
    public ProgressBar progressBar;
    /**
     * Paging cursor sent as dist_up. "0" asks for the start, and after each page it holds the dn
     * value of that page's last city.
     */
    public String lastDistance = "0";
    /**
     * Counts cities appended while paging. Only while it is still 0 does savedPosition get the +1
     * offset.
     */
    public int scrollCount = 0;
    public int serverIndex;
    /**
     * Raw body of the last request, written by the background task.
     */
    public String response;
    public int listType;
    public ListView listView;
    public String latitude;
    public String longitude;
    public String serverUrl;


    /**
     * Appends one city to the shared list and rebinds the adapter after each add. index and
     * maxCity are the city's position in its batch and the batch size. In direction 1 they let the
     * first visible row be saved at the batch's first city and restored with setSelection after
     * its last.
     */
    public final void addCity(int cityId, double latitude, double longitude, String cityName, int index, int maxCity) {
        if (scrollDirection == 0) {
            // Only the very first direction-0 call clears the list and binds the adapter. Later
            // fresh loads rely on reloadCities to clear it.
            if (!headerAdded) {
                headerAdded = true;
                cities.clear();
                listView.setAdapter(adapter);
            }
            cities.add(new City(cityId, latitude, longitude, cityName));
            listView.setAdapter(adapter);
        } else if (scrollDirection == 1) {
            int needOffset = 0;
            // Only the first city of the first paged batch adds one. With first visible row 20,
            // savedPosition becomes 21 on that batch and 20 on later ones.
            if (scrollCount == 0) {
                needOffset = 1;
            }
            scrollCount++;
            if (index == 0) {
                savedPosition = listView.getFirstVisiblePosition() + needOffset;
            }
            cities.add(new City(cityId, latitude, longitude, cityName));
            listView.setAdapter(adapter);
            if (index == maxCity - 1) {
                listView.setSelection(savedPosition);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //задаём звук
        clickSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        clickSound.setOnLoadCompleteListener(new CitySoundLoadListener(this));
        clickSoundId = clickSound.load(this, R.raw.click, 1);

        Button clearInput = findViewById(R.id.clearInput);
        searchInput = findViewById(R.id.inputCityName);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        //Проверка на наличие текста в поле поиска города для его вывода
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each reload covers both a fresh search and a cleared field. Inputs of 1 or 2
                // characters leave the current list untouched.
                textLength = s.length();

                if (s.length() >= 3) {
                    searchText = String.valueOf(s);
                    // Restarting the cursor makes the new query begin from its first page.
                    lastDistance = "0";
                    reloadCities();
                } else if (s.length() == 0) {
                    searchText = "";
                    lastDistance = "0";
                    reloadCities();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Обработка нажатия кнопки очистки поля поиска
        clearInput.setOnClickListener(new CityClearClickListener(this));

        //Получаем текущую локацию пользователя
        Intent intent = getIntent();
        // Defaults to server 1 when the extra is absent.
        serverIndex = intent.getIntExtra("server", 1);
        latitude = intent.getStringExtra("lat");
        longitude = intent.getStringExtra("lon");

        //выбираем сервер
        if (serverIndex == 1) {
            serverUrl = "http://203.0.113.1/";
        } else if (serverIndex == 2) {
            serverUrl = "http://203.0.113.2/";
        } else if (serverIndex == 3) {
            serverUrl = "http://203.0.113.3/";
        }
        // Only indexes 1, 2 and 3 pick a base URL. Any other index passes null here, and the
        // result of AppUtils.serverUrl replaces the field either way.
        serverUrl = AppUtils.serverUrl(serverUrl);

        intent.getIntExtra("paystatus", 0);

        listType = 1;

        //составляем список городов
        listView = findViewById(R.id.lvMainCity);
        adapter = new CityAdapter(this);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Paging starts once more than 29 rows exist and the first visible row is past
                // total - 21. With 40 rows that means row 20 onward.
                if (totalItemCount > 29 && firstVisibleItem > totalItemCount - 21) {
                    scrollDirection = 1;

                    //проверяем, не идёт ли уже загрузка
                    if (!loading) {
                        // Set before execute, so repeated onScroll callbacks during the same
                        // scroll do not start more tasks.
                        loading = true;
                        new CityLoadTask(City_Activity.this).execute();
                    }
                }
            }
        });

        //добавляем текущее местоположение в начало списка городов
        addCity(0, Double.parseDouble(latitude), Double.parseDouble(longitude), getResources().getString(R.string.city_in_the_now_location), 0, 0);
        // Runs after the id-0 location row is added, so server cities are appended below it.
        new CityLoadTask(this).execute();
    }

    @Override
    public void onDestroy() {
        clickSound.release();
        super.onDestroy();
    }

    public final void reloadCities() {
        // listView is null until onCreate assigns it, and the text watcher is registered before
        // that.
        if (cities != null && listView != null) {
            cities.clear();
            listView.setAdapter(adapter);
            scrollDirection = 0;
            // Re-adds the location row first, as in onCreate, then requests page one in direction
            // 0.
            addCity(0, Double.parseDouble(latitude), Double.parseDouble(longitude), getResources().getString(R.string.city_in_the_now_location), 0, 0);
            new CityLoadTask(this).execute();
        }
    }

    /**
     * Plays the click at volume 0.12 on both channels, priority 1, no loop and normal rate, only
     * when soundEnabled is set.
     */
    public final void playClick() {
        if (soundEnabled) {
            clickSound.play(clickSoundId, (float) 0.12, (float) 0.12, 1, 0, 1f);
        }
    }

    /**
     * Загрузка списка городов с сервера
     */
    public static class CityLoadTask extends AsyncTask<Void, Void, String> {

        /**
         * Held weakly so a running request does not keep a closed activity alive. Both phases
         * re-check it and do nothing if it is gone or finishing.
         */
        public final WeakReference<City_Activity> activityRef;

        public CityLoadTask(City_Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(Void... urls) {
            City_Activity activity = activityRef.get();
            String result = "";
            //если активность ещё открыта, получаем данные из интернета
            if (activity != null && !activity.isFinishing()) {
                OkHttpClient client = new OkHttpClient();
                // Also set here because the initial and reload paths start a task without setting
                // loading first.
                activity.loading = true;

                FormBody.Builder formBuilder = new FormBody.Builder();

                //добавляем параметры запроса
                formBuilder.add("user_id", AppUtils.userId(activity));
                formBuilder.add("lat", String.valueOf(activity.latitude));
                formBuilder.add("lon", String.valueOf(activity.longitude));
                // The cursor and direction together tell the server which page and which scroll
                // direction to return.
                formBuilder.add("dist_up", String.valueOf(activity.lastDistance));
                formBuilder.add("up_or_down", String.valueOf(activity.scrollDirection));
                formBuilder.add("search", activity.searchText);

                FormBody formBody = formBuilder.build();

                String url = activity.serverUrl + "communities/groups/city_name.php";
                Request.Builder requestBuilder = new Request.Builder();
                Request request = requestBuilder.url(url).post(formBody).build();

                // try-with-resources closes the response whether or not reading its body succeeds.
                try (Response response = client.newCall(request).execute()) {

                    // A non-2xx status is turned into an IOException. The catch then leaves null,
                    // and no cities are added.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    } else {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            activity.response = responseBody.string();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.response = null;
                }
                result = activity.response;
            }
            return result;
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);

            City_Activity activity = activityRef.get();

            if (activity != null && !activity.isFinishing()) {

                //если данные пришли
                if (response != null) {
                    try {
                        // Expects a JSON array of objects whose gid, lt, ln, nn and dn fields are
                        // strings, parsed into numbers below.
                        JSONArray jArr = new JSONArray(new JSONTokener(response));
                        //если пришёл не пустой список
                        if (jArr.length() != 0) {
                            for (int i = 0; i < jArr.length(); i++) {
                                JSONObject jObj = jArr.getJSONObject(i);
                                int id = Integer.parseInt(jObj.getString("gid"));
                                double lat = Double.parseDouble(jObj.getString("lt"));
                                double lon = Double.parseDouble(jObj.getString("ln"));
                                String name = jObj.getString("nn");

                                //выводим данные на экран
                                activity.addCity(id, lat, lon, name, i, jArr.length());

                                //если это последний город, запоминаем расстояние
                                if (i == jArr.length() - 1) {
                                    // The last city's dn becomes the cursor for the next page
                                    // request.
                                    activity.lastDistance = jObj.getString("dn");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared even after a null response or bad JSON, so a later scroll can request
                // again.
                activity.loading = false;
                activity.progressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Backed by the static cities list, so items appended there show up on the next rebind.
     */
    public class CityAdapter extends ArrayAdapter<City> {
        public CityAdapter(Context context) {
            super(context, R.layout.city_list_item, cities);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            City city = getItem(position);

            // A fresh row is inflated on every call, and convertView is not reused.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.city_list_item, null);
            TextView cityName = view.findViewById(R.id.cityName);
            ImageView cityAva = view.findViewById(R.id.cityAva);

            cityName.setText(city.name);
            Bitmap bm = getCityAva(city.cityId, city.name);
            cityAva.setImageBitmap(bm);

            // Each row gets its own click listener bound to this adapter and its city.
            view.setOnClickListener(new CityItemClickListener(this, city));
            return view;
        }

        /**
         * Returns the location icon for id 0. Any other id gets a 200×200 circle in an id-derived
         * colour with the name's first letter centred in white.
         */
        Bitmap getCityAva(int id, String name) {
            //составляем картинку для города
            String letter;
            boolean isZero = false;
            Bitmap myBitmap;
            if (id == 0) {
                isZero = true;
            }
            if (!isZero) {
                letter = name.substring(0, 1);
                int radius = 100;
                int diameter = radius * 2;
                myBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
                Canvas myCanvas = new Canvas(myBitmap);
                Paint myPaint = new Paint();
                myPaint.setFilterBitmap(true);
                myPaint.setAntiAlias(true);
                myPaint.setColor(getResources().getColor(R.color.signRed));

                // Colour comes from the id's last five digits, reversed and padded with zeros. For
                // id 123456: "23456" becomes "65432", so R = 65*2+50 = 180, G = 43*2+50 = 136, and
                // B = 263 % 103 = 57, giving 57*2+50 = 164.
                String last5 = String.valueOf(id);
                last5 = last5.substring(Math.max(0, last5.length() - 5));
                int colorR;
                int colorG;
                int colorB;
                String colors = new StringBuilder().append(last5).reverse().toString();
                String[] digits =
                        {"0", "0", "0", "0", "0", "0", "0", "0"};
                char[] colorChars = colors.toCharArray();
                for (int i = 0; i < colorChars.length; i++) {
                    digits[i] = String.valueOf(colorChars[i]);
                }
                // Two digits cap R and G at 99*2+50 = 248, and % 103 caps B at 102*2+50 = 254, so
                // every channel stays within 0–255.
                colorR = Integer.parseInt(digits[0] + digits[1]) * 2 + 50;
                colorG = Integer.parseInt(digits[2] + digits[3]) * 2 + 50;
                colorB = Integer.parseInt(digits[4] + digits[0] + digits[3]) % 103 * 2 + 50;

                myPaint.setColor(Color.argb(255, colorR, colorG, colorB));
                myCanvas.drawCircle(radius, radius, radius, myPaint);
                Paint textPaint = new Paint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(110);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                textPaint.setFilterBitmap(true);
                textPaint.setAntiAlias(true);
                int xPos = (myCanvas.getWidth() / 2);
                // ascent is negative, so subtracting half of descent+ascent lowers the baseline
                // until the glyph sits vertically centred.
                float yPos = ((myCanvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));

                myCanvas.drawText(letter, xPos, (int) yPos, textPaint);
            } else {
                myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.now_location);
            }
            return myBitmap;
        }
    }

    /**
     * Immutable row data: id 0 marks the current-location entry, and every other id is a server
     * city.
     */
    public static class City {
        public final int cityId;
        public final double latitude;
        public final double longitude;
        public final String name;

        public City(int cityId, double latitude, double longitude, String name) {
            this.cityId = cityId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
        }
    }
}
