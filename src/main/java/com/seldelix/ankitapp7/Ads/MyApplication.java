/*
 * Keeps at most one app open ad at a time and coordinates loading it and showing it. loadAd starts
 * a load only when no load is running and no ad is held. showAdIfAvailable either shows the held
 * ad or, when there is none, lets the caller go on at once and starts a load. However a shown ad
 * ends, adDone clears it, releases the caller and loads the next one, so each show is followed by
 * a fresh load.
 */
package com.seldelix.ankitapp7.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.seldelix.ankitapp7.SplashActivity;

/**
 * The application. It keeps the app open ad that the splash loads and later shows.
 */
public class MyApplication extends Application {

    /**
     * Null until a load succeeds, and null again after each show ends.
     */
    private AppOpenAd appOpenAd;
    /**
     * Stops a second load from starting while one is running; both callbacks clear it, so a failed
     * load can be retried on the next call.
     */
    private boolean isLoadingAd = false;

    public interface OnShowAdCompleteListener {
        void onAdShown();
    }

    public void loadAd(Context context) {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        // Loads in portrait with the unit ID that SplashActivity holds; the result arrives later
        // through one of the two callbacks below.
        AppOpenAd.load(context, SplashActivity.APP_OPEN_AD, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Shows the loaded ad and calls onAdShown once it is closed. Without a loaded ad it calls
     * onAdShown at once, so the caller always moves on.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        // With nothing loaded, the caller is released first and a load is started for the next
        // time.
        if (appOpenAd == null) {
            onShowAdCompleteListener.onAdShown();
            loadAd(activity);
            return;
        }
        // The callback is set before show, so both a dismissal and a failure to show end in adDone
        // and the listener is always called.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adDone(activity, onShowAdCompleteListener);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adDone(activity, onShowAdCompleteListener);
            }
        });
        appOpenAd.show(activity);
    }

    // Shown or not, the ad is used up: the caller moves on and the next ad loads.
    private void adDone(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAd = null;
        onShowAdCompleteListener.onAdShown();
        loadAd(activity);
    }
}
