/*
 * Drives the launch flow under Robolectric. It opens the launcher's activity, then repeatedly
 * advances the main looper's clock and follows each activity that the app starts, printing every
 * screen it reaches and the saved login settings. It stops at StartActivity or after 300 rounds,
 * and it never fails on its own.
 */
package com.seldelix.ankitapp7;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;

/**
 * Starts the app as its launcher would and prints each screen it reaches, up to StartActivity:
 * mvn test -Dtest=AppStart. Not one of the tests.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + backend.url());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // At most 300 rounds of 100 ms of looper time each, about 30 seconds of app time, before
        // it gives up quietly.
        for (int i = 0; i < 300 && !(screen instanceof StartActivity); i++) {
            idleFor(100);
            // The real sleep gives background threads, such as network calls, time to post their
            // results to the main looper.
            Thread.sleep(10);
            Intent intent = next();
            if (intent != null) {
                SharedPreferences login = app.getSharedPreferences("login", 0);
                System.out.println("Settings: url=" + login.getString("url", null) + " gameurl=" + login.getString("gameurl", null)
                        + " payvideo=" + login.getString("payvideo", null) + " upi=" + login.getString("upi", null));
                screen = open(intent);
                System.out.println("Screen: " + screen.getClass().getSimpleName());
            }
        }
    }
}
