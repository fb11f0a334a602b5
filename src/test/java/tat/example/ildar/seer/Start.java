/*
 * Runs the launcher activity in Robolectric against a locally started server, then prints the
 * texts of the visible views and saves a PNG of the screen. main runs the run test through
 * JUnitCore and exits with 0 only when it passed. run starts the server and puts its URL in
 * seer.server before the activity is built. It then pumps the main looper for a while, walks the
 * decor view and draws it into a bitmap.
 */
package tat.example.ildar.seer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.SeerServer;

/**
 * The README's start command: starts the server stand-in, launches the launcher activity in the host
 * (Robolectric), lets it run, prints the texts of the visible views and saves target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    static final Class<? extends Activity> LAUNCHER = Main_Activity.class;

    public static void main(String[] args) {
        // Set before runClasses, so it is already in place when the Robolectric runner starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Port comes from -Dseer.port, for example -Dseer.port=9000, and defaults to 8080.
        SeerServer server = new SeerServer(Integer.getInteger("seer.port", 8080), new File("target/server-images")).start();
        System.setProperty("seer.server", server.baseUrl());
        Activity activity = Robolectric.buildActivity(LAUNCHER).setup().get();
        // 100 rounds of 20 ms looper time and 10 ms real sleep: about 2 s of main-looper time and
        // 1 s of wall time for background work to post its results.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(decor);
        // With the w360dp-h640dp-xhdpi qualifiers (2 px per dp) the decor is about 720 by 1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        server.stop();
    }

    /**
     * Depth-first walk in which a view that is not VISIBLE hides its whole subtree. Buttons are
     * TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
