/*
 * A base activity holding the video view and a static video flag, with a connectivity check that
 * subclasses call. The check only warns with a toast; it does not stop playback or close the
 * screen.
 */
package com.seldelix.ankitapp7.Videocallandchat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * Base of the video call screen: the caller's video view and the check that the device is online.
 */
public class BaseActi extends AppCompatActivity {

    /**
     * Being static, the flag is shared by every instance and lasts as long as the app's process.
     */
    public static boolean enableVideo = false;
    public VideoView mVideoView;

    /**
     * Tells the user when the device is offline, as the caller's video then can't play.
     */
    public void netConnection() throws IOException {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which is why null
        // counts as offline alongside a network that is not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
