/*
 * Shows a two-column grid of profiles fetched from a remote JSON list, with a banner ad, an
 * interstitial and a blocking progress dialog while the fetch runs. The stored "payvideo"
 * preference decides whether a delayed switch to callring is armed. onCreate, onResume and onPause
 * can each post a six-second runnable, and every runnable reads the shared
 * shouldStartCallRingActivity flag only when it fires. fetchData fills img, video and name from
 * one random entry, so those extras reach callring only if the response arrived before a timer
 * fired. Back always leads to GenderActivity.
 */
package com.seldelix.ankitapp7;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldelix.ankitapp7.Ads.ApiService;
import com.seldelix.ankitapp7.Ads.ApiWebServices;
import com.seldelix.ankitapp7.Ads.YourAdapter;
import com.seldelix.ankitapp7.Ads.YourDataModel;
import com.seldelix.ankitapp7.Ads.bannerad;
import com.seldelix.ankitapp7.Ads.intersital;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class chatlist extends AppCompatActivity {

    private RecyclerView recyclerView;
    private YourAdapter adapter;
    /**
     * These are filled by fetchData after its response arrives. timer holds the first "#" part of
     * the "payvideo" preference and stays null when that preference does not split into exactly
     * two parts, which keeps every delayed callring launch below from being posted.
     */
    String img,video,name,city,timer;
    private ProgressDialog progressDialog;
    /**
     * onPause clears this flag and onResume sets it. The posted runnables check it when they fire,
     * not when they are posted.
     */
    private boolean shouldStartCallRingActivity = true;
    SharedPreferences sharedPreferences;
    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatlist);

        // Initialize ProgressDialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // payment and playgames read this same "login" preferences file.
        sharedPreferences = getSharedPreferences("login",MODE_PRIVATE);
        String payvideo = sharedPreferences.getString("payvideo","");
        // With the default empty string, split returns one element, so the length check below
        // fails and no timer is armed.
        String[] data = payvideo.split("#");

        if(data.length == 2){
            timer = data[0];
            Log.d("hellovk",timer);

            // data[0] always exists once length is 2, so calling equals on timer cannot meet null
            // here.
            if(timer.equals("on-on") || timer.equals("on-off")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Ensure activity is in resumed state before starting the activity
                        if (shouldStartCallRingActivity && !isFinishing()) {
                            Intent intent = new Intent(chatlist.this, callring.class);
                            // Until fetchData succeeds these fields are null, and callring is then
                            // started with no extras. video is not checked and may be null even
                            // when img and name are set.
                            if(img != null && name != null){
                                intent.putExtra("img",img);
                                intent.putExtra("video",video);
                                intent.putExtra("name",name + " Calling you ");

                            }
                            startActivity(intent);
                            // finish removes this screen, so whichever runnable fires first closes
                            // it and the later ones see isFinishing and do nothing.
                            finish();
                        }
                    }
                }, 6000);
            }

        }

        // The dialog is not cancelable, so it stays until one of fetchData's callbacks dismisses
        // it.
        progressDialog.setCancelable(false);


        progressDialog.show();

        recyclerView = findViewById(R.id.recview);

        // Initialize your Ad
        bannerad bannerad = new bannerad(this);
        FrameLayout adContainer = findViewById(R.id.bannerad);

        // Call Banner_Ad method with the ad container
        bannerad.Banner_Ad(adContainer);

        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The call is asynchronous. The adapter is attached later in onResponse, so the
        // RecyclerView starts empty.
        fetchData();



        intersital intersital = new intersital(this);
        intersital.Show_Ads();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Set shouldStartCallRingActivity to false when onPause is called
        shouldStartCallRingActivity = false;
        // The runnable posted here launches only if onResume has set the flag back to true by the
        // time it fires six seconds later. Each pause and each resume posts another runnable, and
        // none are removed.
        if("on-on".equals(timer) || "on-off".equals(timer)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Ensure activity is in resumed state before starting the activity
                    if (shouldStartCallRingActivity && !isFinishing()) {
                        Intent intent = new Intent(chatlist.this, callring.class);
                        if(img != null && name != null){
                            intent.putExtra("img",img);
                            intent.putExtra("video",video);
                            intent.putExtra("name",name + " Calling you ");

                        }
                        startActivity(intent);
                        finish();
                    }
                }
            }, 6000);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set shouldStartCallRingActivity to true when onResume is called
        shouldStartCallRingActivity = true;
        // onResume also runs right after onCreate, so a fresh start posts two runnables. The first
        // to fire while the flag is true starts callring.
        if("on-on".equals(timer) || "on-off".equals(timer)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Ensure activity is in resumed state before starting the activity
                    if (shouldStartCallRingActivity && !isFinishing()) {
                        Intent intent = new Intent(chatlist.this, callring.class);
                        if(img != null && name != null){
                            intent.putExtra("img",img);
                            intent.putExtra("video",video);
                            intent.putExtra("name",name + " Calling you ");

                        }
                        startActivity(intent);
                        finish();
                    }
                }
            }, 6000);
        }
    }

    /**
     * Builds a new Retrofit client on every call and enqueues ApiService.getData. On Android,
     * Retrofit delivers these callbacks on the main thread, so the dialog, the fields and the
     * RecyclerView are touched directly there.
     */
    private void fetchData() {
        // Create Retrofit instance
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiWebServices.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create ApiService instance
        ApiService apiService = retrofit.create(ApiService.class);

        // Make the API call
        Call<List<YourDataModel>> call = apiService.getData();
        call.enqueue(new Callback<List<YourDataModel>>() {
            @Override
            public void onResponse(Call<List<YourDataModel>> call, Response<List<YourDataModel>> response) {
                if (response.isSuccessful()) {
                    // Shuffling reorders the grid on every load. The random pick below is made
                    // separately from the new order.
                    List<YourDataModel> dataList = response.body();

                    // Shuffle the dataList
                    Collections.shuffle(dataList);

                    // Retrieve random "img" and "video" values
                    if (!dataList.isEmpty()) {
                        Random random = new Random();
                        // nextInt(size) gives 0 to size-1, for example 0 to 4 for five entries.
                        // The isEmpty guard above prevents nextInt(0), which would throw.
                        int randomIndex = random.nextInt(dataList.size());
                        YourDataModel randomData = dataList.get(randomIndex);

                        img = randomData.getImg();
                        video = randomData.getVideo();

                        String text = randomData.getText();

                        // Text such as "Name-City" gives name "Name" and city "City". Text with no
                        // dash or more than one dash leaves name and city unchanged, so name may
                        // stay null.
                        String[] sp = text.split("-");

                        if(sp.length == 2){
                            name = sp[0];
                            city = sp[1];
                        }

                        Log.d("RandomValues", "img: " + img + ", video: " + video);
                    }

                    // Dismiss the ProgressDialog
                    progressDialog.dismiss();

                    // Create an adapter and set it to the RecyclerView

                    adapter = new YourAdapter(chatlist.this, dataList, chatlist.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    // A non-success HTTP status only clears the dialog. The grid stays empty and
                    // img, video and name stay unset.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<YourDataModel>> call, Throwable t) {
                // Dismiss the ProgressDialog even if the request fails
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new GenderActivity with "backads" set to "1" and closes this screen,
        // rather than popping the back stack.
        Intent intent = new Intent(this, GenderActivity.class);
        intent.putExtra("backads","1");
        startActivity(intent);
        finish();
    }
}
