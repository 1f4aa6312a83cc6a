/*
 * Shared setup for the Robolectric tests. Before each test it starts a Backend that serves
 * stubs/backend and points ApiWebServices.BASE_URL at it; after the test it stops that backend.
 * Subclasses then open activities, step the main looper, and take the activity starts that the app
 * asked for, one by one, through next and assertOpens. serveAds swaps in a backend with custom ad
 * JSON partway through a test.
 */
package com.seldelix.ankitapp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.seldelix.ankitapp7.Ads.ApiWebServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app under Robolectric against the backend stand-in in stubs/backend.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Application app;
    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        // Robolectric creates a fresh application for each test.
        app = RuntimeEnvironment.getApplication();
        serve(Paths.get("stubs/backend"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Points the app's backend setting at a stand-in that serves the data in dir. */
    protected void serve(Path dir) throws IOException {
        // Any earlier backend is stopped first, so after several serve calls only the last backend
        // runs, and stopBackend stops that one.
        if (backend != null) {
            backend.stop();
        }
        backend = new Backend(dir);
        // BASE_URL is static and would carry over between tests; setting it here each time keeps a
        // test from reaching the previous test's backend.
        ApiWebServices.BASE_URL = backend.url();
    }

    /** Serves the given ad settings in place of stubs/backend/ads.json. */
    protected void serveAds(String adsJson) throws IOException {
        // Each call gets a new temporary folder, which the rule deletes after the test.
        Path dir = folder.newFolder().toPath();
        Files.write(dir.resolve("ads.json"), adsJson.getBytes());
        serve(dir);
    }

    /** Runs the main looper, without moving its clock, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A real-time limit of ten seconds. idle runs only the tasks already due, so delayed tasks
        // never fire while it waits.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping between checks lets background threads post their results to the main
            // looper.
            Thread.sleep(10);
        }
    }

    protected static void idleFor(long millis) {
        // Moves the paused looper clock forward by millis and runs every task due within that
        // span; the tests use it to fire postDelayed timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(app, screen);
        // Extras come as key and value pairs; an odd count throws an
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup runs create, start, postCreate, resume and visible, so onCreate's side effects
        // have already happened when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the app asked for last, as the system would start it. */
    protected Activity open(Intent intent) throws ClassNotFoundException {
        // The class is resolved by name from the intent's component, so the intent must be
        // explicit; one without a component throws.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    protected Intent next() {
        // Each returned intent is consumed, so the next call sees a different one, and null comes
        // back once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Asserts that the app asked for screen last, and gives that request. */
    protected Intent assertOpens(Class<?> screen) {
        Intent intent = next();
        // When no start is pending, intent is null and this line throws, which also fails the
        // test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected void putLogin(String key, String value) {
        // commit writes synchronously, so the value is in place before the next screen reads it;
        // mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("login", 0).edit().putString(key, value).commit();
    }
}
