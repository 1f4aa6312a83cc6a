/*
 * Shows the caller's picture and name from the intent extras. Answer forwards every extra
 * unchanged to ConnectionVideoActivity, and decline returns to chatlist. Either way this screen
 * finishes, so back skips it.
 */
package com.seldelix.ankitapp7;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * The incoming call from the person that chatlist picked (extras img, video and name).
 */
public class callring extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callring);

        String img = getIntent().getStringExtra("img");
        // The picture is optional. A missing name only leaves the label empty, because TextView
        // shows null as empty text.
        if (img != null) {
            Picasso.with(this).load(img).into((ImageView) findViewById(R.id.callerimg));
        }
        ((TextView) findViewById(R.id.callername)).setText(getIntent().getStringExtra("name"));

        findViewById(R.id.answerbtn).setOnClickListener(view -> {
            Intent intent = new Intent(this, ConnectionVideoActivity.class);
            // putExtras(Intent) copies all of the ringing intent's extras, so img, video and name
            // reach the call screen unchanged.
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        });
        findViewById(R.id.declinebtn).setOnClickListener(view -> {
            startActivity(new Intent(this, chatlist.class));
            finish();
        });
    }
}
