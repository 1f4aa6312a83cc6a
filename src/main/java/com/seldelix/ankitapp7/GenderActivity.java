/*
 * Shows two buttons that share one listener; that listener opens chatlist and finishes this
 * screen, so back does not return here. When the screen is opened with the extra backads set to
 * "1", it first shows an interstitial; a missing extra simply skips it.
 */
package com.seldelix.ankitapp7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.seldelix.ankitapp7.Ads.intersital;

/**
 * Asks whom the user wants to meet; both answers lead to the chat list.
 */
public class GenderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);

        // chatlist's back comes here with "1".
        if ("1".equals(getIntent().getStringExtra("backads"))) {
            new intersital(this).Show_Ads();
        }

        View.OnClickListener next = view -> {
            startActivity(new Intent(this, chatlist.class));
            finish();
        };
        findViewById(R.id.malebtn).setOnClickListener(next);
        findViewById(R.id.femalebtn).setOnClickListener(next);
    }
}
