/*
 * Sets up the hub screen. A native ad and a banner load into their frames, an interstitial shows
 * only when the screen is opened with backads set to "1", and three buttons open the age check,
 * the chat rooms and the games. Unlike the question screens, these buttons do not finish
 * MainActivity, so back returns here.
 */
package com.seldelix.ankitapp7;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seldelix.ankitapp7.Ads.bannerad;
import com.seldelix.ankitapp7.Ads.intersital;

/**
 * The hub: video chat (from the age check on), chat rooms and games.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        new bannerad(this).Native_Ad(findViewById(R.id.nativead), findViewById(R.id.my_template));
        new bannerad(this).Banner_Ad(findViewById(R.id.bannerad));

        // As in StartSecondActivity, only "1" shows the interstitial.
        if ("1".equals(getIntent().getStringExtra("backads"))) {
            new intersital(this).Show_Ads();
        }

        // The three buttons only start the next screen; none of them passes extras.
        findViewById(R.id.videobtn).setOnClickListener(view -> startActivity(new Intent(this, ageconfirm.class)));
        findViewById(R.id.chatbtn).setOnClickListener(view -> startActivity(new Intent(this, ChatRoomActivity.class)));
        findViewById(R.id.gamebtn).setOnClickListener(view -> startActivity(new Intent(this, playgames.class)));
    }
}
