/*
 * Shows a splash screen while it starts the Mobile Ads SDK and Firebase, asks the application
 * object to load an ad, and fetches a list of ad settings from a server through Retrofit. Each
 * returned model overwrites the public static ID and URL fields that other activities read
 * directly, and is also copied into the "login" SharedPreferences. A model whose app ID equals
 * "STOP" opens StartActivity at once. Otherwise, and on an HTTP or network failure, a six-second
 * timer asks the application object to show its ad, and StartActivity opens from that ad's
 * completion callback.
 */
package com.seldelix.ankitapp7;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.seldelix.ankitapp7.Ads.ApiInterface;
import com.seldelix.ankitapp7.Ads.ApiWebServices;
import com.seldelix.ankitapp7.Ads.MyApplication;
import com.seldelix.ankitapp7.Ads.SammanNidhiAdsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen. It starts the ad SDKs and fetches ad unit IDs and link settings from the server.
 * It moves on to StartActivity after the server has answered, or after the timer if it can't.
 */
public class SplashActivity extends AppCompatActivity {

    public static final String LOG_TAG = "mmmm";
    ProgressBar progressBar;
    ApiInterface apiInterface;
    /**
     * Public and static so other activities can read the current ID straight from this class.
     * fetchAds overwrites each of these ID fields except APP_OPEN_AD.
     */
    static public String APP_OPEN_AD = "YOUR_APP_OPEN_AD_ID";

    static public String BANNER_AD_ID = "YOUR_FB_BANNER_AD_ID";
    static public String NATIVE_AD_ID = "YOUR_FB_NATIVE_AD_ID";
    static public String INTERSTITIAL_AD = "YOUR_FB_INTERSTITIAL_AD_ID";
    static public String MERCNATIVE_AD_ID = "YOUR_FB_MERCNATIVE_AD_ID";

    /**
     * These starting values stay in use until a successful response overwrites them, and they also
     * stay after a failed request.
     */
    static public String ADBANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111";
    static public String ADNATIVE_AD_ID = "ca-app-pub-3940256099942544/2247696110";
    static public String ADINTERSTITIAL_AD = "ca-app-pub-3940256099942544/1033173712";

    private CountDownTimer countDownTimer;

    static public String fb_native_banner_ad_id = "YOUR_FB_NATIVE_BANNER_AD_ID";
    static public InterstitialAd mInterstitialAd;
    static public String adloading = "load";
    Boolean adSwitch = false;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set only when the reward-ad-network string splits into exactly two parts. Otherwise they
     * keep their earlier value, which is null for the first model, and putString with null removes
     * the key.
     */
    String url;
    String gameurl;

    /**
     * Copied from the model's app ID, the same value fetchAds checks against "STOP".
     */
    static public String openid = "";
    static public String URL_FROM_FIREBASE = "https://www.google.com/";
    /**
     * Overwritten with each model's getAppLovinAppKey value.
     */
    static public String URL_FROM_FIREBASE_KHULA_KHAJANA = "https://www.google.com/";

    WifiManager wifi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar2);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);

        ((MyApplication) getApplication()).loadAd(this);


        FirebaseApp.initializeApp(SplashActivity.this);
       // Every path forward to StartActivity starts in the callbacks of this request.
       fetchAds();
    }


    /**
     * Ticks every 1000 ms for 6000 ms, but the ticks do nothing, so only onFinish matters.
     * countDownTimer keeps the latest timer so onDestroy can cancel it.
     */
    private void createTimer() {
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                ((MyApplication) getApplication()).showAdIfAvailable(SplashActivity.this, new MyApplication.OnShowAdCompleteListener() {
                    @Override
                    public void onAdShown() {
                        progressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }.start();
    }

    ////////////////////////////////////AD VISIBLE AND HIDE BY SERVER CODE///////////////////////////////////////
    private void fetchAds() {
        apiInterface = ApiWebServices.getApiInterface();
        // enqueue returns at once. Retrofit on Android delivers onResponse or onFailure on the
        // main thread, which is why both callbacks can touch views and start activities.
        apiInterface.sammanNidhifetchAds("PM kisan_yojana11").enqueue(new Callback<List<SammanNidhiAdsModel>>() {
            @Override
            public void onResponse(Call<List<SammanNidhiAdsModel>> call, Response<List<SammanNidhiAdsModel>> response) {
                if (response.isSuccessful()) {
                    Log.d("checkIds1", new Gson().toJson(response.body()));
                    if (response.body() != null) {
                        // Each model in the list is handled in turn, so with several models the
                        // last one's values end up in the statics and in the preferences.
                        for (SammanNidhiAdsModel model : response.body()) {

                            Log.d("checkIds", model.getId() + "\n" + model.getAppId() + "\n" + model.getAppLovinAppKey() + "\n" + model.getBannerTop() + "\n" + model.getBannerTopAdNetwork() + "\n" + model.getBannerBottom() + "\n" + model.getBannerBottomAdNetwork() + "\n" + model.getInterstitial() + "\n" + model.getInterstitalAdNetwork() + "\n" + model.getNativeAd() + "\n" + model.getNativeAdNetwork() + "\n" + model.getNativeType() + "\n" + model.getRewardAd() + "\n" + model.getRewardAdNetwork());

                            // Fields are not paired by name. For example, the top-banner value
                            // goes to BANNER_AD_ID while the bottom-banner-ad-network value goes
                            // to ADBANNER_AD_ID. The same pairs are written under the preference
                            // keys below.
                            BANNER_AD_ID = model.getBannerTop();
                            fb_native_banner_ad_id = model.getBannerBottom();
                            ADBANNER_AD_ID = model.getBannerBottomAdNetwork();

                            NATIVE_AD_ID = model.getNativeAd();
                            MERCNATIVE_AD_ID = model.getBannerTopAdNetwork(); //mercnative fb
                            ADNATIVE_AD_ID = model.getNativeAdNetwork();


                            INTERSTITIAL_AD = model.getInterstitial();
                            ADINTERSTITIAL_AD = model.getInterstitalAdNetwork();

                            openid = model.getAppId();

                            // For example, "a-b" gives url "a" and gameurl "b". "a-b-c", or a
                            // value with no '-', gives a length other than 2, so both fields stay
                            // as they were. split drops trailing empty parts, so "a-" gives length
                            // 1.
                            String[] urlSplit = model.getRewardAdNetwork().split("-");
                            if (urlSplit.length == 2) {
                                url = urlSplit[0];
                                gameurl = urlSplit[1];
                            }
                            Log.d("fatal12", adloading);
                            URL_FROM_FIREBASE_KHULA_KHAJANA = model.getAppLovinAppKey();

                            // StartActivity reads "url" from this same "login" file and falls back
                            // to its own default when the key is absent.
                            SharedPreferences loginPreferences = getSharedPreferences("login", MODE_PRIVATE);
                            SharedPreferences.Editor set = loginPreferences.edit();
                            set.putString("fbbanner", model.getBannerTop());
                            set.putString("fbbannernative", model.getBannerBottom());
                            set.putString("admobbanner", model.getBannerBottomAdNetwork());

                            set.putString("fbnative", model.getNativeAd());
                            set.putString("fbmercnative", model.getBannerTopAdNetwork());
                            set.putString("admobnative", model.getNativeAdNetwork());
                            set.putString("openad", model.getAppId());
                            set.putString("Intersitialfb", model.getInterstitial());
                            set.putString("Intersitialadmob", model.getInterstitalAdNetwork());
                            Log.d("vurl", url + "-" + gameurl);
                            set.putString("url", url);
                            set.putString("gameurl", gameurl);
                            set.putString("payvideo", model.getNativeType());
                            set.putString("upi", model.getRewardAd());
                            // commit writes synchronously, so the values are stored before
                            // StartActivity can be opened below.
                            set.commit();

                            // The comparison is case-sensitive. A "STOP" ID skips the timer, and
                            // with it the call to showAdIfAvailable.
                            if (model.getAppId().equals("STOP")) {
                                progressBar.setVisibility(View.GONE);
                                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                createTimer();
                            }
                        }

                    }
                } else {
                    // On an unsuccessful HTTP status the statics keep their defaults and the
                    // timer still leads on.
                    Log.e("adsError", response.message());
                    createTimer();
                }
            }
            @Override
            public void onFailure(Call<List<SammanNidhiAdsModel>> call, Throwable t1) {
                // On a network failure the bar is hidden, the static IDs keep their defaults and
                // the timer still leads on.
                Log.d("adsError", t1.getMessage());
                progressBar.setVisibility(View.GONE);
                createTimer();
            }
        });
    }
    ////////////////////////////////////AD VISIBLE AND HIDE BY SERVER CODE ENDS///////////////////////////////////////

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from firing after the activity is destroyed, so no ad is shown
        // and no StartActivity is launched from a splash that is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
