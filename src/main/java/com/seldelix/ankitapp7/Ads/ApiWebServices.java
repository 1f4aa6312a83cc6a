/*
 * Builds a Retrofit client for ApiInterface on the current BASE_URL, with Gson turning the JSON
 * replies into model objects.
 */
package com.seldelix.ankitapp7.Ads;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiWebServices {

    /**
     * The backend's address, read here and by chatlist. Runs and tests point it at a local stand-in.
     */
    public static String BASE_URL = "https://backend.example/PM_Kisan_Yojana/";

    /**
     * A new Retrofit instance is built on every call, so a BASE_URL changed beforehand applies to
     * the next call; Retrofit rejects a base URL that does not end in a slash.
     */
    public static ApiInterface getApiInterface() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
