/*
 * Asks a question whose two buttons share one listener. That listener opens GenderActivity and
 * finishes this screen, so the answer itself is never recorded or passed on.
 */
package com.seldelix.ankitapp7;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks what the user is looking for; both answers lead to the gender screen.
 */
public class relationship extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relationship);

        View.OnClickListener next = view -> {
            startActivity(new Intent(this, GenderActivity.class));
            // Finishing keeps back from returning to this question.
            finish();
        };
        findViewById(R.id.bffbtn).setOnClickListener(next);
        findViewById(R.id.datebtn).setOnClickListener(next);
    }
}
