package com.seldelix.ankitapp7;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.seldelix.ankitapp7.Videocallandchat.BaseActi;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class ConnectionVideoActivity extends BaseActi implements View.OnClickListener {

    int adaMaCount = 0;

    int homellCount = 0;
    int homellvideoCount = 0;
    private LinearLayout adChoicesContainer;

    public final TextView getText() {
        return text;
    }

    public final LinearLayout getMFrameLayout() {
        return mFrameLayout;
    }

    public final TextView getPText() {
        return pText;
    }

    SharedPreferences sharedPreferences;
    public ImageView Phone,report,cameraSwitch;
    RelativeLayout notshow;
    Boolean ispaymentdone;
    private boolean isOn=true;
    String billing,videotimer;
    public LinearLayout mFrameLayout;
    public TextView pText;
    public ImageView volume;
    private CountDownTimer paymentCountDownTimer ;
    public TextView text;
    String navigation;
    private boolean isSelect = false;

    private TextView nativeAdStatus;

    private int REQUEST_CODE_PERMISSIONS = 1001;
    private final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PreviewView previewView;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private boolean cameraFront;
    private CameraSelector cameraSelector;
    private int currentLensFacing = CameraSelector.LENS_FACING_FRONT;
    private boolean isCameraBound = false;
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_video);

        previewView = findViewById(R.id.previewView);

        volumeSpeaker();

        if (allPermissionsGranted())
        {
            startCamera();
        }
        else
        {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS,REQUEST_CODE_PERMISSIONS);
        }



        notshow = findViewById(R.id.notshow);

        sharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);

        ispaymentdone = sharedPreferences.getBoolean("ispaymentdone", false);

        String payment = sharedPreferences.getString("upi", "123@PAYTM");

        String[] separated = payment.split("#");

        if (separated.length == 2)
        {
            billing = separated[0];
        }

        String payvideo = sharedPreferences.getString("payvideo", "");
        String[] payvideos = payvideo.split("#");

        if (payvideos.length == 2)
        {
            videotimer = payvideos[1];


        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                notshow.setVisibility(View.GONE);
                BaseActi.enableVideo = true;
                try {
                    netConnection();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                initView();


            }
        }, 5000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ImageView iv1,iv2,ie3;

                int arr[] = {
                        R.drawable.g1, R.drawable.g2, R.drawable.g4, R.drawable.g5,
                        R.drawable.g6, R.drawable.g7, };

                iv1 = findViewById(R.id.ie1);
                int index = (int) (Math.random() * arr.length);
                iv1.setBackgroundResource(arr[index]);

                iv2 = findViewById(R.id.ie2);
                int index2 = (int) (Math.random() * arr.length);
                iv2.setBackgroundResource(arr[index2]);


                ie3 = findViewById(R.id.ie3);
                int index3 = (int) (Math.random() * arr.length);
                ie3.setBackgroundResource(arr[index3]);

            }
        }, 2000);
    }

    public final void initView()
    {


        pText = findViewById(R.id.pText);
        mVideoView = findViewById(R.id.video_vw);
        text = findViewById(R.id.text);
        mFrameLayout = findViewById(R.id.frameLayout);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getMFrameLayout().getVisibility() == View.VISIBLE) {
                    getMFrameLayout().setVisibility(View.GONE);
                    mVideoView.setVisibility(View.VISIBLE);
                    getText().setVisibility(View.GONE);
                    playVideo();
                } else {
                    getMFrameLayout().setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);
                    getText().setVisibility(View.VISIBLE);
                    if (mVideoView.isPlaying()) {
                        mVideoView.start();
                    }

                }
            }
        }, 3000);
        Phone = findViewById(R.id.phone_iv);
        report = findViewById(R.id.switch_report_iv);
        volume = findViewById(R.id.volume_iv);
        cameraSwitch = findViewById(R.id.switch_camera_iv);

        Phone.setOnClickListener(this);
        report.setOnClickListener(this);
        volume.setOnClickListener(this);
        cameraSwitch.setOnClickListener(this);

        if(isSelect){
            isSelect=false;
            volume.setImageDrawable(getResources().getDrawable(R.drawable.speaker_off));
            volumeSpeaker();
        }
        else{
            isSelect = true;
            volume.setImageDrawable(getResources().getDrawable(R.drawable.speaker_on));
            volumeSpeaker();
        }

    }

    public final void playVideo()
    {
        Log.d("vurl",getIntent().getStringExtra("video"));
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video")));
        mVideoView.requestFocus();
        mVideoView.start();

        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {


                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {

                    getPText().setVisibility(View.INVISIBLE);
                    if (billing.equals("STOP") || ispaymentdone)
                    {

                    }
                    else
                    {
                        // Unpaid users are sent to the payment screen once the timer runs out
                        paymentCountDownTimer =   new CountDownTimer(Long.parseLong(videotimer), 1000)
                        {
                       @Override
                       public void onFinish()
                   {
                    Intent i = new Intent(ConnectionVideoActivity.this, payment.class);
                    i.putExtras(getIntent());
                    startActivity(i);
                    finish();
                      }
                  @Override
                  public void onTick(long millisUntilFinished)
                  {
                  }
              }.start();
                    }

                }

                return false;
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                Toast.makeText(ConnectionVideoActivity.this, "She Left!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(ConnectionVideoActivity.this, chatlist.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

        });

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(ConnectionVideoActivity.this, "Error to Connecting her please try again", Toast.LENGTH_SHORT).show();
                if (paymentCountDownTimer!=null)
                {
                    paymentCountDownTimer.cancel();
                }
                Intent i = new Intent(ConnectionVideoActivity.this, chatlist.class);
                startActivity(i);
                finish();
                return true;
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }


    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.phone_iv:

                if (paymentCountDownTimer!=null)
                {
                    paymentCountDownTimer.cancel();
                }
                    startActivity(new Intent(ConnectionVideoActivity.this, chatlist.class));
                    finish();

                break;
            case R.id.switch_report_iv:
                showAlert();
                break;

            case R.id.switch_camera_iv:
                toggleCamera();
                break;

            case R.id.volume_iv:
                if(isSelect){
                    isSelect=false;
                    volume.setImageDrawable(getResources().getDrawable(R.drawable.speaker_off));
                    volumeSpeaker();
                }
                else{
                    isSelect = true;
                    volume.setImageDrawable(getResources().getDrawable(R.drawable.speaker_on));
                    volumeSpeaker();
                }
        }
    }

    private void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ConnectionVideoActivity.this);//builder for dialog box
        builder.setTitle("Report User");//set title
        builder.setView(R.layout.alert_dialog);//from xml
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();//dismiss the dialog box
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Toast.makeText(ConnectionVideoActivity.this, "Thanks for Reporting.We will take action soon", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog dialog = builder.create();

        dialog.show();
    }


    private void MicSpeaker() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null)
        {
            int previousAudioMode = audioManager.getMode();
            if (isOn)
            {
                isOn = false;
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

            }
            else
            {
                isOn = true;
                audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
            }
            audioManager.setMode(previousAudioMode);
        }

    }


    private void volumeSpeaker() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null)
        {

            if (isOn)
            {
                isOn = false;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);

            }
            else
            {
                isOn = true;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
            }

            audioManager.setSpeakerphoneOn(isOn);

        }

    }

    //////CameraStarts

    private void toggleCamera()
    {
        if (isCameraBound)
        {
            unbindCamera();
        }
        currentLensFacing = (currentLensFacing == CameraSelector.LENS_FACING_BACK)
                ? CameraSelector.LENS_FACING_FRONT
                : CameraSelector.LENS_FACING_BACK;

        // Rebind the camera with the new lens facing
        startCamera();
    }

    private void unbindCamera() {
        if (cameraProviderFuture != null)
        {
            cameraProviderFuture.addListener(() -> {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    runOnUiThread(() -> {
                        // Unbind all use cases from the camera provider
                        cameraProvider.unbindAll();
                        isCameraBound = false;
                    });
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }, ContextCompat.getMainExecutor(this));
        }
    }


    private void startCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try
            {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                // Select the desired camera lens (front or back)
                cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(currentLensFacing)
                        .build();

                // Bind the preview for the selected camera
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();

        // Bind the preview to the camera provider
        cameraProvider.bindToLifecycle(this, cameraSelector, preview);

        // Set the preview use case to display on the previewView
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        isCameraBound = true;
    }

    private boolean allPermissionsGranted() {

        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                return false;
            }
        }
        // All permissions granted
        return true;
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                // Permissions granted, start the camera
                startCamera();
            } else {
                // Permissions not granted, show a message to the user and close the activity
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    ///CameraStops


    @Override
    public void onBackPressed() {

        if (paymentCountDownTimer!=null)
        {
            paymentCountDownTimer.cancel();
        }
        startActivity(new Intent(ConnectionVideoActivity.this, chatlist.class));
        finish();
    }
}
