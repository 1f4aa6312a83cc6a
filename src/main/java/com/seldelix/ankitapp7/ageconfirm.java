/*
 * Shows a screen with a native ad and a banner and covers it with a non-cancelable progress dialog
 * for about two seconds. Both of its buttons open the relationship screen and finish this one, so
 * back from there does not return here. An activity-result launcher opens a stored ad link when it
 * receives result code 13.
 */
package com.seldelix.ankitapp7;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.ads.nativetemplates.TemplateView;
import com.seldelix.ankitapp7.Ads.applovin;
import com.seldelix.ankitapp7.Ads.bannerad;

public class ageconfirm extends AppCompatActivity {

    Boolean adSwitch=false;

    FrameLayout nativeframlaout,nativeframlaout2,bannerframlayout;

    applovin applovinads;
    Button bff;
    Button date;

    ActivityResultLauncher<Intent> activityResultLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Same link logic as the other screens' launchers, but acts on result code 13.
            if (result.getResultCode() == 13) {
                SharedPreferences dataPreferences = getSharedPreferences("Data", MODE_PRIVATE);
                String adurl = dataPreferences.getString("adlink", "");
                boolean adUrlEnabled = dataPreferences.getBoolean("adurl", false);
                if (adUrlEnabled) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(ageconfirm.this, Uri.parse(adurl));
                }

            }

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ageconfirm);

        bff = findViewById(R.id.bffbtn);
        date = findViewById(R.id.datebtn);

        FrameLayout frameLayout1 = findViewById(R.id.nativead);
        TemplateView templateView1 = findViewById(R.id.my_template);
        // Separate bannerad instances fill the native slot and the banner slot before the progress
        // dialog covers them.
        bannerad bannerads = new bannerad(this);
        bannerads.Native_Ad(frameLayout1, templateView1);

        FrameLayout frameLayout2 = findViewById(R.id.bannerad);
        bannerad bannerad = new bannerad(this);
        bannerad.Banner_Ad(frameLayout2);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading. Please wait...");
        // A non-cancelable dialog ignores back and outside taps, so the screen is blocked for the
        // full delay.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The no-argument Handler binds to the main looper, because onCreate runs on the main
        // thread. The dismiss then runs about 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        }, 2000);

        bff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ageconfirm.this, relationship.class);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so back from relationship
                // skips it.
                finish();
            }
        });

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ageconfirm.this, relationship.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the default behaviour runs, which finishes the screen. While the progress dialog is
        // showing, back reaches the dialog instead and is ignored.
        super.onBackPressed();
    }

}
