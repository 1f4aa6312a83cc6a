/*
 * Loads an interstitial with SplashActivity's unit ID and shows it as soon as it loads, also
 * storing it in SplashActivity.mInterstitialAd. A failed load is only logged, so the screen
 * carries on with no ad and no retry.
 */
package com.seldelix.ankitapp7.Ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.seldelix.ankitapp7.SplashActivity;

/**
 * Interstitial ads, with the unit ID that the splash fetched.
 */
public class intersital {

    Activity activity;

    public intersital(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads an interstitial and shows it as soon as it is there.
     */
    public void Show_Ads() {
        InterstitialAd.load(activity, SplashActivity.ADINTERSTITIAL_AD, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The ad is stored in the shared static field before it is shown, so any code that
                // reads mInterstitialAd sees the latest ad.
                SplashActivity.mInterstitialAd = interstitialAd;
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("intersital", loadAdError.getMessage());
            }
        });
    }

    /**
     * For the user who stays after the exit dialog: the same interstitial.
     */
    public void Show_Back_Ads() {
        Show_Ads();
    }
}
