package tat.example.ildar.seer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.SeerServer;

/** Shared base of the tests: the server stand-in on a free port, seer.server pointing at it, looper helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class SeerTest {

    protected SeerServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, and the nanoTime folder gives each test its own
        // image directory, so no test sees another's files.
        server = new SeerServer(0, new File("target/test-images/" + System.nanoTime())).start();
        // Set after start(), so the URL is that of this test's running server.
        System.setProperty("seer.server", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        awaitTasks(); // no background work of this test may run into the next one
        // Cleared only after awaitTasks, so background work still finishing cannot read a missing
        // property.
        System.clearProperty("seer.server");
        server.stop();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets background tasks and Picasso work) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline is 10 seconds. The condition is tested before each step, so one that
        // already holds costs only the final idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Advancing the paused main looper 20 ms runs delayed posts. The real sleep gives
            // background threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    /** Waits until the AsyncTasks queued so far (serial executor) have finished their background work. */
    protected static void awaitTasks() throws Exception {
        // AsyncTask.execute uses the serial executor, so this no-op marker runs only after every
        // task queued before it. get throws TimeoutException after 10 s.
        java.util.concurrent.FutureTask<Void> marker = new java.util.concurrent.FutureTask<>(() -> null);
        android.os.AsyncTask.execute(marker);
        marker.get(10, java.util.concurrent.TimeUnit.SECONDS);
        // Delivers the results those tasks posted back to the main thread.
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static AlertDialog dialog() {
        // Null when no dialog has been shown. A dialog of another class throws ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Calls a chat path of the server directly, as another client would. */
    protected String chat(String path, String... fields) throws Exception {
        SeerServer.Form form = new SeerServer.Form();
        // Fields are read as name, value pairs: ("a", "1", "b", "2") gives a=1, b=2. An odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.fields.put(fields[i], fields[i + 1]);
        }
        return server.routes.get("communities/chat/" + path).handle(form);
    }
}
