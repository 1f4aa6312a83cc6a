/*
 * Launches the splash through the package's launch intent. Checks what it stores in the "login"
 * preferences and when it opens StartActivity: after the timer normally, at once when appId is
 * STOP, and still after the timer on an HTTP error or a failed connection.
 */
package com.seldelix.ankitapp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SplashTest extends AppTestBase {

    private SplashActivity launch() throws Exception {
        // Going through getLaunchIntentForPackage also checks that SplashActivity is the launcher
        // activity.
        return (SplashActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void storesTheSettingsAndOpensStartAfterTheTimerWithNoAppOpenAd() throws Exception {
        SplashActivity splash = launch();
        SharedPreferences login = app.getSharedPreferences("login", 0);
        // payvideo is used as the sign that the stored settings have been written.
        waitFor(() -> login.contains("payvideo"));
        assertEquals("https://pmkisan.gov.in/khajana", login.getString("url", null));
        assertEquals("https://www.google.com/search?q=games", login.getString("gameurl", null));
        assertEquals("on-on#30000", login.getString("payvideo", null));
        assertEquals("pmkisan@upi#PM Kisan", login.getString("upi", null));
        assertEquals("ca-app-pub-3940256099942544/6300978111", SplashActivity.ADBANNER_AD_ID);
        // Nothing may have started before the timer runs.
        assertNull(next());

        idleFor(6000);
        assertOpens(StartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appIdStopOpensStartAtOnce() throws Exception {
        serveAds("{\"PM kisan_yojana11\": [{\"appId\": \"STOP\", \"rewardAdNetwork\": \"https://a.example/-https://b.example/\"}]}");
        SplashActivity splash = launch();
        waitFor(splash::isFinishing);
        assertOpens(StartActivity.class);
        assertEquals("https://a.example/", app.getSharedPreferences("login", 0).getString("url", null));
    }

    @Test
    public void httpErrorStillOpensStartAfterTheTimer() throws Exception {
        // An empty object holds no entry for the app's name, so the settings request fails. The
        // test then waits for an "adsError" log.
        serveAds("{}");
        SplashActivity splash = launch();
        waitFor(() -> !ShadowLog.getLogsForTag("adsError").isEmpty());
        idleFor(6000);
        assertOpens(StartActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void networkFailureHidesTheProgressBarAndOpensStartAfterTheTimer() throws Exception {
        backend.stop();
        SplashActivity splash = launch();
        waitFor(() -> splash.findViewById(R.id.progressBar2).getVisibility() == View.GONE);
        idleFor(6000);
        assertOpens(StartActivity.class);
    }
}
