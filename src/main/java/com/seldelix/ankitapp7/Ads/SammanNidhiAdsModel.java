/*
 * Carries one app's ad configuration as Gson decodes it from the ads endpoint. Gson fills the
 * fields by reflection from the JSON keys with the same names, and the class exposes them through
 * getters only, with no setters. A key that is missing from the reply leaves its field null, so
 * callers reading any getter must allow for null.
 */
package com.seldelix.ankitapp7.Ads;

/**
 * One app's ad and link settings as the backend sends them. SplashActivity says where each field
 * is used.
 */
public class SammanNidhiAdsModel {

    /**
     * Gson matches each field to the JSON key by its exact name, so renaming a field here changes
     * which key it reads, and that value comes back null.
     */
    private String id;
    private String appId;
    private String appLovinAppKey;
    private String bannerTop;
    private String bannerTopAdNetwork;
    private String bannerBottom;
    private String bannerBottomAdNetwork;
    private String interstitial;
    private String interstitalAdNetwork;
    private String nativeAd;
    private String nativeAdNetwork;
    private String nativeType;
    private String rewardAd;
    private String rewardAdNetwork;

    public String getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppLovinAppKey() {
        return appLovinAppKey;
    }

    public String getBannerTop() {
        return bannerTop;
    }

    public String getBannerTopAdNetwork() {
        return bannerTopAdNetwork;
    }

    public String getBannerBottom() {
        return bannerBottom;
    }

    public String getBannerBottomAdNetwork() {
        return bannerBottomAdNetwork;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getInterstitalAdNetwork() {
        return interstitalAdNetwork;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public String getNativeAdNetwork() {
        return nativeAdNetwork;
    }

    public String getNativeType() {
        return nativeType;
    }

    public String getRewardAd() {
        return rewardAd;
    }

    public String getRewardAdNetwork() {
        return rewardAdNetwork;
    }
}
