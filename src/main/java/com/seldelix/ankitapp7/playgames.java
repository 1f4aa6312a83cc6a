/*
 * A game menu in which all eight image tiles open one URL in a Custom Tab. The URL comes from the
 * "gameurl" preference, with a fixed fallback. onCreate also shows a banner through bannerad and
 * an interstitial through intersital. loadAdds and loadAppOpenAd use ids from SplashActivity: the
 * first builds an AdMob banner into the binding's bannerADVIew, and the second loads an app open
 * ad into appOpenAd. Back opens MainActivity with "backads" set.
 */
package com.seldelix.ankitapp7;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.seldelix.ankitapp7.Ads.applovin;
import com.seldelix.ankitapp7.Ads.bannerad;
import com.seldelix.ankitapp7.Ads.intersital;
import com.seldelix.ankitapp7.databinding.ActivityPlaygamesBinding;

public class playgames extends AppCompatActivity implements View.OnClickListener{

    private ActivityPlaygamesBinding binding;
    private ImageView one,two,three,four,five,six,seven,eight;
    private AppOpenAd appOpenAd = null;
    FrameLayout bannerframlayout;
    applovin applovinads;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout that becomes the content view, so the findViewById calls
        // below search that same hierarchy.
        binding = ActivityPlaygamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences sharedPreferences = getSharedPreferences("login",MODE_PRIVATE);
        // The URL is read only here, so a later change to the preference takes effect the next
        // time this screen is created.
        url = sharedPreferences.getString("gameurl","https://www.google.com/");

        bannerad banner = new bannerad(this);
        // Use the FrameLayout to show the banner ad
        FrameLayout adContainer = findViewById(R.id.bannerad);
        banner.Banner_Ad(adContainer);

        intersital intersital = new intersital(this);
        intersital.Show_Ads();

        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        three = findViewById(R.id.three);
        four = findViewById(R.id.four);
        five = findViewById(R.id.five);
        six = findViewById(R.id.six);
        seven = findViewById(R.id.seven);
        eight = findViewById(R.id.eight);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Every tile id falls through to the same branch, so all eight open the same page, and any
        // other view id does nothing.
        switch (view.getId()) {
            case R.id.one:
            case R.id.two:
            case R.id.three:
            case R.id.four:
            case R.id.five:
            case R.id.six:
            case R.id.seven:
            case R.id.eight:
                // A new Custom Tab intent with default styling is built on each tap.
                CustomTabsIntent tabs = new CustomTabsIntent.Builder().build();
                tabs.launchUrl(this, Uri.parse(url));
                break;
        }
    }

    /**
     * Builds the banner in code. The unit id and size are set before loadAd, because AdView needs
     * both before it can load.
     */
    private void loadAdds() {
        AdView adView = new AdView(this);
        adView.setAdUnitId(SplashActivity.BANNER_AD_ID);
        adView.setAdSize(AdSize.BANNER);
        // Add it to ViewGroup
        binding.bannerADVIew.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadAppOpenAd() {
        // On success the ad is kept in appOpenAd. A failure is ignored, and the field keeps its
        // earlier value, which is null if nothing has loaded.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // The app open ad is requested in portrait orientation.
        AppOpenAd.load(this,SplashActivity.APP_OPEN_AD, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onBackPressed() {
        // Handle back button press
        Intent intent = new Intent(this, MainActivity.class);
        // This is the same "backads" extra that chatlist sends on its back route, here sent to
        // MainActivity before this screen closes.
        intent.putExtra("backads","1");
        startActivity(intent);
        finish();
    }
}
