/*
 * Main menu screen, opened from the splash. On creation it fills a native ad and a banner through
 * bannerad, wires one button to open the "url" value saved by SplashActivity in a Custom Tab, and
 * sends two buttons to StartSecondActivity with the "backads" extra set to "2". Back opens a
 * dialog with its own native ad that offers to exit the app, to stay (which shows a back
 * interstitial through intersital), or to rate the app. An activity-result launcher opens a stored
 * ad link when it receives result code 2.
 */
package com.seldelix.ankitapp7;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.seldelix.ankitapp7.Ads.applovin;
import com.seldelix.ankitapp7.Ads.bannerad;
import com.seldelix.ankitapp7.Ads.intersital;
import com.seldelix.ankitapp7.databinding.ActivityStartBinding;

public class StartActivity extends AppCompatActivity {

    protected static final String TAG = "StartActivity";
    Button button;
    Boolean adSwitch=false;

    applovin applovinads;
    FrameLayout nativeframlaout,nativeframlaout2,bannerframlayout,dialogad;
    /**
     * The dialog is built once in onCreate and reused by every back press. Its buttons are looked
     * up once, and their listeners are set again on each press.
     */
    Dialog dialog;
    private AppOpenAd appOpenAd;


    ProgressDialog progressDialog;
    private ActivityStartBinding binding;
    Button bff;
    Button date;

    Button yesbtn,nobtn,ratebtn;

    /**
     * registerForActivityResult has to run before the activity starts, and a field initializer
     * satisfies that. The callback acts only on result code 2 and only when the "Data" preference
     * "adurl" is true. The link then comes from "adlink", with "" as its default.
     */
    ActivityResultLauncher<Intent> activityResultLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == 2) {
                SharedPreferences dataPreferences = getSharedPreferences("Data", MODE_PRIVATE);
                String adurl = dataPreferences.getString("adlink", "");
                boolean adUrlEnabled = dataPreferences.getBoolean("adurl", false);
                if (adUrlEnabled) {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.launchUrl(StartActivity.this, Uri.parse(adurl));
                }
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());


        // The dialog's views are looked up right after its content is set, so onBackPressed can
        // reuse them without searching again.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.backlay);
        dialogad = dialog.findViewById(R.id.nativeadback);
        nobtn = dialog.findViewById(R.id.nobtn);
        ratebtn = dialog.findViewById(R.id.ratebtn);
        yesbtn = dialog.findViewById(R.id.yesbtn);

        bff = findViewById(R.id.bffbtn);
        date = findViewById(R.id.datebtn);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading. Please wait...");
        progressDialog.setCancelable(false);



        FrameLayout frameLayout1 = findViewById(R.id.nativead);
        TemplateView templateView1 = findViewById(R.id.my_template);
        // Each ad slot gets its own bannerad instance: Native_Ad fills the native frame and
        // template, and Banner_Ad fills the banner frame.
        bannerad bannerad = new bannerad(this);
        bannerad.Native_Ad(frameLayout1, templateView1);

        FrameLayout frameLayout4 = findViewById(R.id.bannerad);
        bannerad bannerad1 = new bannerad(this);
        bannerad1.Banner_Ad(frameLayout4);

        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        // Read once, at creation. A null url from the splash removed the key, so this default
        // applies in that case.
        String url = sharedPreferences.getString("url", "https://www.google.com/");

        binding.khulaKhanjana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(StartActivity.this, Uri.parse(url));
            }
        });

        bff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartActivity.this, StartSecondActivity.class);
                // StartSecondActivity shows an interstitial on entry only when this extra is "1",
                // so "2" opens it without one.
                intent.putExtra("backads","2");
                startActivity(intent);
            }
        });
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartActivity.this, StartSecondActivity.class);
                intent.putExtra("backads","2");
                startActivity(intent);
            }
        });


    }

    /**
     * Builds a banner in code from SplashActivity.BANNER_AD_ID, so it uses the server value once
     * fetchAds has set it. The banner is added to binding.bannerADVIew before the load starts.
     */
    private void loadAdds() {

        AdView adView = new AdView(this);

        adView.setAdUnitId(SplashActivity.BANNER_AD_ID);

        adView.setAdSize(AdSize.BANNER);

        binding.bannerADVIew.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /////////////START AD CODE////////////////
    private void loadAppOpenAd() {

        // Uses SplashActivity.APP_OPEN_AD, which fetchAds never changes. A failed load leaves
        // appOpenAd as it was.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // This method is called when an App Open Ad is loaded.
                // You'll keep the loaded app open ad object in case you want to show it later.
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

        };

        // Now that we've defined our ad request's responses above, let's build the request!
        AdRequest request = new AdRequest.Builder().build();

        // Let's request an App Open Ad for the portrait orientation!
        AppOpenAd.load(this, SplashActivity.APP_OPEN_AD, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes this screen by itself; the
        // dialog's buttons decide. Each press creates a new bannerad to fill the dialog's native
        // slot.
        FrameLayout adBottom = dialog.findViewById(R.id.nativeadback);
        TemplateView templateView = dialog.findViewById(R.id.my_template1);

        bannerad bannerad1 = new bannerad(this);
        bannerad1.Native_Ad(adBottom, templateView);
                // A non-cancelable dialog ignores back and outside taps, so only its three buttons
                // close it.
                dialog.setCancelable(false);
                dialog.show();
                yesbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends the task to the background and then kills this app's whole
                        // process, not just this activity.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);

                    }
                });
                nobtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the back interstitial is requested.
                        dialog.dismiss();
                        intersital   intersital = new intersital(StartActivity.this);
                        intersital.Show_Back_Ads();
                    }
                });
                ratebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i= new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.seldelix.ankitapp7"));
                        dialog.dismiss();
                        startActivity(i);
                    }
                });
            }


}
