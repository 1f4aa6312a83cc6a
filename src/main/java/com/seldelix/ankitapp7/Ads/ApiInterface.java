/*
 * Declares the Retrofit GET call that fetches one app's ad settings; ApiWebServices builds the
 * client that implements it.
 */
package com.seldelix.ankitapp7.Ads;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    // The ad and link settings of one app, by the name the app is known by on the backend.
    @GET("ads")
    Call<List<SammanNidhiAdsModel>> sammanNidhifetchAds(@Query("app") String appName);
}
