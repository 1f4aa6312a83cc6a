/*
 * Declares a Retrofit GET call that returns the chat list's people as YourDataModel objects.
 */
package com.seldelix.ankitapp7.Ads;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    // The people shown in the chat list.
    @GET("people")
    Call<List<YourDataModel>> getData();
}
