/*
 * A plan picker and UPI checkout. onCreate reads the "login" preferences: "payvideo" decides
 * whether the looping raw payvideo clip or the oldlay layout is shown, and "upi" supplies the
 * payee address and name. Tapping one of three cards sets amt and gpayamt. The pay button checks
 * that a listed UPI package is installed and a plan is chosen, then startUpiPayment hands amt to
 * EasyUpiPayment. A SUCCESS status stores ispaymentdone and forwards this activity's extras to
 * ConnectionVideoActivity, while back and the back icon return to chatlist.
 */
package com.seldelix.ankitapp7;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.exception.AppNotFoundException;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

public class payment extends AppCompatActivity implements PaymentStatusListener {

    MaterialCardView cardView1, cardView2, cardView3,upiimg,gpayimg;
    String liskey;
    Dialog dialog;
    Button paybtn;
    ImageView back;
    String videoon,upiID,upiname,tr,ref;
    private VideoView videoView;
    private Handler handler;
    String gpay;
    LinearLayout oldlay;
    String gpayamt;
    /**
     * "0" means no plan is chosen yet, and the pay button will not start a payment while amt holds
     * it.
     */
    String amt = "0";
    SharedPreferences sharedPreferences;
    Boolean ispaymentdone;
    final int UPI_PAYMENT = 0;

    int GOOGLE_PAY_REQUEST_CODE = 123;

    /**
     * The installed-check loop in onCreate walks these package names, and finding any one of them
     * is enough to enable the pay button.
     */
    String[] upiApps = {
            "com.google.android.apps.nbu.paisa.user", // Google Pay
            "com.phonepe.app", // PhonePe
            "net.one97.paytm", // Paytm
            "in.amazon.mShop.android.shopping", // Amazon Pay
            "in.org.npci.upiapp", // BHIM
            "com.myairtelapp", // Airtel Pay
            "com.freecharge.android", // Freecharge
            "com.olive.kotak.upi", // mobile banking
            "com.csam.icici.bank.imobile"
    };

    boolean isAnyUpiAppInstalled = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        sharedPreferences = getSharedPreferences("login",MODE_PRIVATE);
        ispaymentdone = sharedPreferences.getBoolean("ispaymentdone",false);


        String payvideo = sharedPreferences.getString("payvideo","");
        // This is the same "#"-separated preference that chatlist reads, but only its first part
        // is used here.
        String[] datapay = payvideo.split("#");

        if(datapay.length == 2){
            videoon = datapay[0];

        }

        // The default value has no "#", so split gives one element and upiID and upiname stay
        // null. Only a stored value with exactly two parts fills them: "id@bank#Name" gives ID
        // "id@bank" and name "Name".
        String upi = sharedPreferences.getString("upi","123@PAYTM");
        String[] upipay = upi.split("#");
        if(upipay.length == 2){
            upiID = upipay[0];
            upiname = upipay[1];
        }

        // Initialize UI elements

        cardView1 = findViewById(R.id.first);
        cardView2 = findViewById(R.id.sec);
        cardView3 = findViewById(R.id.third);
        paybtn = findViewById(R.id.contunie);

        oldlay = findViewById(R.id.oldlay);

        dialog = new Dialog(this);
        // The dialog's layout is inflated now so its two cards can be found and wired below.
        dialog.setContentView(R.layout.paydialog);

        upiimg = dialog.findViewById(R.id.upimgc);
        gpayimg = dialog.findViewById(R.id.gpayimgc);

        back = findViewById(R.id.backimg);
        videoView = findViewById(R.id.videoView);


        // Any other value, including null when the preference is missing or malformed, keeps the
        // video view visible.
        if("on-off".equals(videoon) || "off-off".equals(videoon)){
            videoView.setVisibility(View.GONE);
            oldlay.setVisibility(View.VISIBLE);
        }

        // Set video URI
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.payvideo);
        // The android.resource scheme, built from the package name and the resource id, addresses
        // the bundled raw clip.
        videoView.setVideoURI(videoUri);

        // Set up video preparation listener
        videoView.setOnPreparedListener(mp -> {
            // Start playing the video when it's prepared
            videoView.start();
        });

        // Set up video completion listener
        videoView.setOnCompletionListener(mp -> {
            // Restart the video when it completes
            videoView.start();
        });

        // Start a runnable to continuously check if the video is playing
        handler = new Handler();
        // Checks once a second and restarts playback whenever it has stopped. The runnable
        // reschedules itself until onDestroy clears the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!videoView.isPlaying()) {
                    // If the video is not playing, start it
                    videoView.start();
                }
                // Schedule the next check after 1000 milliseconds (1 second)
                handler.postDelayed(this, 1000);
            }
        }, 1000);



        // Check if any UPI app is installed
        for (String upiApp : upiApps) {
            // The loop stops at the first installed package. The result is computed once, so
            // installing an app while this screen is open changes nothing until the screen is
            // recreated.
            if (isPackageInstalled(upiApp)) {
                isAnyUpiAppInstalled = true;
                break;
            }
        }


        // Each card resets the other two strokes to purple_700 and marks itself red, so exactly
        // one card looks selected after any tap.
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set stroke colors for all cards
                cardView2.setStrokeColor(getResources().getColor(R.color.purple_700));
                cardView3.setStrokeColor(getResources().getColor(R.color.purple_700));
                // Set the card view1 in red color
                amt = "99.00";
                // amt is what the UPI request carries, while gpayamt is only stored. For example,
                // the first card requests "99.00".
                gpayamt = "49_p";
                cardView1.setStrokeColor(Color.RED);
            }
        });

        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardView2.setStrokeColor(Color.RED);
                cardView1.setStrokeColor(getResources().getColor(R.color.purple_700));
                cardView3.setStrokeColor(getResources().getColor(R.color.purple_700));
                amt = "149.00";
                gpayamt = "99_p";
            }
        });

        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set stroke colors for all cards
                cardView1.setStrokeColor(getResources().getColor(R.color.purple_700));
                cardView2.setStrokeColor(getResources().getColor(R.color.purple_700));
                amt = "199.00";
                gpayamt = "99_p";

                // Set the card view3 in red color
                cardView3.setStrokeColor(Color.RED);
            }
        });

        // Set click listener for back button
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes to the same place as onBackPressed, so both back routes open a new
                // chatlist, which arms its call timer again.
                Intent newintent = new Intent(payment.this, chatlist.class);
                startActivity(newintent);
                finish();
            }
        });

        paybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing UPI app is reported before an unselected plan is checked.
                if (isAnyUpiAppInstalled) {
                   if(!amt.equals("0")){
                       // Perform UPI payment
                       startUpiPayment(amt);
                    }else{
                       Toast.makeText(getApplicationContext(), "Select Plan First" ,Toast.LENGTH_LONG).show();
                   }
                } else {
                    Toast.makeText(getApplicationContext(), "No UPI app found on this device.", Toast.LENGTH_LONG).show();
                    // Inform the user that they need to install a UPI app
                }
            }
        });

        upiimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startUpiPayment(amt);
                dialog.dismiss();

            }
        });

        gpayimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("hellogpay",amt);
                dialog.dismiss();
            }
        });

    }


    /**
     * Builds a UPI request to upiID and upiname with fresh transaction and reference ids. The
     * request's amount is read from the amt field.
     */
    private void startUpiPayment(String amount) {
        // Both ids come from the millisecond clock, so tr is "TR" followed by the epoch
        // milliseconds and ref is "Ref" followed by the same kind of value.
        tr = "TR" + System.currentTimeMillis();
        ref = "Ref" + System.currentTimeMillis();

        EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(this)
                .setPayeeVpa(upiID)
                .setPayeeName(upiname)
                .setPayeeMerchantCode("")
                .setTransactionId(tr)
                .setTransactionRefId(ref)
                .setDescription("Subscribe for Live Videocall")
                .setAmount(amt);

        // AppNotFoundException from build or startPayment is rethrown as a RuntimeException, and
        // nothing in this class catches it.
        try {
            // Create easy upi payment
            EasyUpiPayment easyUpiPayment = builder.build();
            // Start payment
            easyUpiPayment.startPayment();
            // The listener is this activity, so the outcome arrives in onTransactionCompleted or
            // onTransactionCancelled below.
            easyUpiPayment.setPaymentStatusListener(payment.this);

        } catch (AppNotFoundException e) {
           throw new RuntimeException(e);
        }

    }

    // Implement PaymentStatusListener methods for UPI payment status

    @Override
    public void onTransactionCancelled() {
        Toast.makeText(getApplicationContext(),"Your Payment has been Cancelled",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        Log.d("hellovk", String.valueOf(transactionDetails));
        // The enum's name is compared with "SUCCESS", and every other status is reported as
        // failed.
        String status = transactionDetails.getTransactionStatus().toString();
        if (status.equals("SUCCESS")) {
            // Payment success
            SharedPreferences.Editor editor = getSharedPreferences("login", MODE_PRIVATE).edit();
            editor.putBoolean("ispaymentdone", true);
            // commit writes synchronously, so the flag is stored before the next screen starts.
            editor.commit();
            Toast.makeText(getApplicationContext(),"Your Payment has been Successfull",Toast.LENGTH_LONG).show();

            Intent videointent = new Intent(payment.this,ConnectionVideoActivity.class);
            // Copies every extra this activity was started with into the new intent, so whatever
            // the caller supplied reaches ConnectionVideoActivity unchanged.
            videointent.putExtras(getIntent());
            startActivity(videointent);
            finish();

        }  else {
            // Payment failed
            Toast.makeText(getApplicationContext(),"Your Payment has been Failed",Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
    @Override
    protected void onDestroy() {
        // Clearing the handler stops the self-rescheduling playback check. Without it, the check
        // would keep running and keep a reference to this activity after it is destroyed.
        super.onDestroy();
        // Remove the Handler callbacks to stop the video playback checks
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onBackPressed() {
        // Handle back button press
        Intent intent = new Intent(this, chatlist.class);
        startActivity(intent);
        finish();
    }

    /**
     * GET_ACTIVITIES only shapes the returned info. Whether the package counts as installed
     * depends on whether NameNotFoundException is thrown.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
