/*
 * Places Mobile Ads banner and native ads into frames that the caller supplies, taking the unit
 * IDs from static fields on SplashActivity, so those fields must be set before either method runs.
 * Each call builds a fresh ad and a fresh request; nothing is kept between calls.
 */
package com.seldelix.ankitapp7.Ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.seldelix.ankitapp7.SplashActivity;

/**
 * Banner and native ads, with the unit IDs that the splash fetched.
 */
public class bannerad {

    Activity activity;

    public bannerad(Activity activity) {
        this.activity = activity;
    }

    public void Banner_Ad(FrameLayout frameLayout) {
        // A new AdView is made on every call, and clearing the frame first keeps repeated calls
        // from stacking banners.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(SplashActivity.ADBANNER_AD_ID);
        adView.setAdSize(AdSize.BANNER);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        // The size and the unit ID are set before loadAd; the banner fills in later,
        // asynchronously.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The frame shows only with an ad in it.
     */
    public void Native_Ad(FrameLayout frameLayout, TemplateView templateView) {
        // Only the callbacks change the frame's visibility, so until one of them fires, the frame
        // keeps whatever visibility its layout gives it.
        new AdLoader.Builder(activity, SplashActivity.ADNATIVE_AD_ID)
                .forNativeAd(nativeAd -> {
                    templateView.setNativeAd(nativeAd);
                    frameLayout.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        frameLayout.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
