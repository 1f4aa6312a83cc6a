/*
 * Second menu screen. It fills a native ad and a banner, shows an interstitial on entry when the
 * "backads" extra is "1", and offers buttons to go on to MainActivity, rate the app, share a store
 * link and open the privacy screen. Back always starts a new StartActivity and finishes this one.
 * An activity-result launcher opens a stored ad link when it receives result code 3.
 */
package com.seldelix.ankitapp7;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.seldelix.ankitapp7.Ads.applovin;
import com.seldelix.ankitapp7.Ads.bannerad;
import com.seldelix.ankitapp7.Ads.intersital;
import com.seldelix.ankitapp7.databinding.ActivityStartSecondBinding;

public class StartSecondActivity extends AppCompatActivity {

    Boolean adSwitch=false;

    ImageView rateus,share,pp,start;
    Button privacybtn;


    applovin applovinads;
    FrameLayout nativeframlaout,bannerframlayout;
    private AppOpenAd appOpenAd;
    private ActivityStartSecondBinding binding;

    /**
     * Works like StartActivity's launcher, but acts on result code 3 instead of 2.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == 3) {
                SharedPreferences dataPreferences = getSharedPreferences("Data", MODE_PRIVATE);
                String adurl = dataPreferences.getString("adlink", "");
                boolean adUrlEnabled = dataPreferences.getBoolean("adurl", false);
                if (adUrlEnabled) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(StartSecondActivity.this, Uri.parse(adurl));
                }

            }

        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        start = findViewById(R.id.start);
        privacybtn = findViewById(R.id.privacybtn);



        FrameLayout frameLayout1 = findViewById(R.id.nativead);
        TemplateView templateView1 = findViewById(R.id.my_template);
        // Separate bannerad instances fill the native slot and the banner slot.
        bannerad bannerads = new bannerad(this);
        bannerads.Native_Ad(frameLayout1, templateView1);

        FrameLayout frameLayout2 = findViewById(R.id.bannerad);
        bannerad bannerad = new bannerad(this);
        bannerad.Banner_Ad(frameLayout2);

        // The extra must be present, because equals is called on it directly. StartActivity passes
        // "2", so arriving from there shows no interstitial. Only "1" leads to Show_Ads.
        if(getIntent().getStringExtra("backads").equals("1")){
            Log.d("onError1 ;intent","hello");
            intersital intersital = new intersital(StartSecondActivity.this);
            intersital.Show_Ads();
        }


        rateus=findViewById(R.id.rateus);
        share=findViewById(R.id.share);
        start=findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartSecondActivity.this, MainActivity.class);
                // Passes "1", the same value that makes this screen show an interstitial on entry.
                intent.putExtra("backads","1");
                startActivity(intent);
            }
        });

        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags open the store in its own task and keep it out of this task's back
                // stack. Without a store app, the catch opens the store's web page instead.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + StartSecondActivity.this.getPackageName()));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    StartSecondActivity.this.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    StartSecondActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + StartSecondActivity.this.getPackageName())));
                }
                // The toast appears right after the store is launched, whichever branch ran and
                // whatever the user then does in the store.
                Toast.makeText(StartSecondActivity.this, "Thank You for your Rating", Toast.LENGTH_LONG).show();

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // For example, with app name X the text reads "Hey check out this Awesome X here",
                // then a blank line and the store URL built from this package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this Awesome " + StartSecondActivity.this.getString(R.string.app_name) + " here" + "\n\nhttp://play.google.com/store/apps/details?id=" + StartSecondActivity.this.getPackageName());
                shareIntent.setType("text/plain");
                StartSecondActivity.this.startActivity(shareIntent);
                Toast.makeText(StartSecondActivity.this, "Thank You for Sharing", Toast.LENGTH_LONG).show();

            }
        });

        privacybtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(StartSecondActivity.this,privacy.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Same loader as in StartActivity: it requests a portrait app open ad for
     * SplashActivity.APP_OPEN_AD and keeps it in appOpenAd once loaded.
     */
    private void loadAppOpenAd() {

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // This method is called when an App Open Ad is loaded.
                // You'll keep the loaded app open ad object in case you want to show it later.
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

        };

        // Now that we've defined our ad request's responses above, let's build the request!
        AdRequest request = new AdRequest.Builder().build();

        // Let's request an App Open Ad for the portrait orientation!
        AppOpenAd.load(this, SplashActivity.APP_OPEN_AD, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    /**
     * Adds a code-built banner for SplashActivity.BANNER_AD_ID to binding.bannerADVIew and then
     * loads it.
     */
    private void loadAdds() {

        AdView adView = new AdView(this);

        adView.setAdUnitId(SplashActivity.BANNER_AD_ID);

        adView.setAdSize(AdSize.BANNER);

        binding.bannerADVIew.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {

        // super is not called. Back always starts a new StartActivity and finishes this screen,
        // and StartActivity does not read the "backads" extra.
        Intent intent1 = new Intent(this, StartActivity.class);
        intent1.putExtra("backads","2");
        startActivity(intent1);
        finish();
    }

}
