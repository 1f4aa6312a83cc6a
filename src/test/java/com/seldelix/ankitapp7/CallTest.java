/*
 * Exercises the call flow end to end against the backend. It covers the chat list loading four
 * people, the timed incoming call, the ringing screen's answer and decline, and the video call
 * screen's timer, payment redirect, controls, errors and camera refusal. Settings go into the
 * login preferences before a screen opens, time moves forward with idleFor, and the screens that
 * get started are checked in order with assertOpens and next.
 */
package com.seldelix.ankitapp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.ankitapp7.Ads.ApiWebServices;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

public class CallTest extends AppTestBase {

    /**
     * The people that stubs/backend serves; the tests accept any one of them rather than assuming
     * an order or a particular caller.
     */
    private static final List<String> NAMES = Arrays.asList("Priya", "Anjali", "Neha", "Kavya");

    @Test
    public void chatListShowsThePeopleAndOneOfThemCallsAfterSixSeconds() throws Exception {
        // Seeded before the screen opens, so chatlist finds the setting as it starts.
        putLogin("payvideo", "on-on#30000");
        chatlist list = open(chatlist.class);
        RecyclerView grid = list.findViewById(R.id.recview);
        // The adapter is set only once the people reply arrives, so this waits in real time while
        // the request runs on another thread.
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getItemCount());
        // A 10 ms step runs pending main-thread work, such as the layout pass, before the cells
        // are read.
        idleFor(10);
        View cell = grid.getChildAt(0);
        assertTrue(NAMES.contains(((TextView) cell.findViewById(R.id.personname)).getText().toString()));

        // Six seconds of looper time fire the delayed incoming call, and the null check that
        // follows confirms that exactly one screen was started.
        idleFor(6000);
        Intent ring = assertOpens(callring.class);
        // The video URL is built on the backend's own address, so it points at files that this
        // backend serves.
        assertTrue(ring.getStringExtra("video").startsWith(backend.url() + "files/v"));
        // The name extra carries the caller's name with " Calling you " appended, which is
        // stripped before the comparison.
        assertTrue(NAMES.contains(ring.getStringExtra("name").replace(" Calling you ", "")));
        assertNull(next());

        // A tap on a cell still works after the ring and goes straight to the call screen, without
        // the ringing screen.
        cell.performClick();
        assertOpens(ConnectionVideoActivity.class);
    }

    @Test
    public void chatListLoadingEndsOnAnErrorStatus() throws Exception {
        // A path that the backend lacks makes the request end in an error status; the test
        // requires only that the loading dialog closes.
        ApiWebServices.BASE_URL = backend.url() + "missing/";
        chatlist list = open(chatlist.class);
        // progressDialog is private and is read by reflection, so renaming it in chatlist breaks
        // this test.
        ProgressDialog loading = ReflectionHelpers.getField(list, "progressDialog");
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void answeringStartsTheCallWithTheCallersVideoAndDecliningReturns() throws Exception {
        // Extras are passed to open as key and value pairs.
        callring ring = open(callring.class, "img", backend.url() + "files/p1.png", "video", backend.url() + "files/v1.mp4", "name", "Priya Calling you ");
        assertEquals("Priya Calling you ", ((TextView) ring.findViewById(R.id.callername)).getText().toString());
        ring.findViewById(R.id.answerbtn).performClick();
        Intent call = assertOpens(ConnectionVideoActivity.class);
        // Answering forwards the video extra unchanged.
        assertEquals(backend.url() + "files/v1.mp4", call.getStringExtra("video"));

        // A second ringing screen opens with no extras at all; decline still works with a null
        // picture and a null name.
        open(callring.class).findViewById(R.id.declinebtn).performClick();
        assertOpens(chatlist.class);
    }

    /**
     * Seeds the payment settings, opens a call, runs the 8 s of looper time after which the video
     * is showing, and then sends a rendering-start event through the view's private info listener.
     * It returns the view for further checks.
     */
    private VideoView call(boolean paid) {
        putLogin("payvideo", "on-on#30000");
        putLogin("upi", "pmkisan@upi#PM Kisan");
        // The paid flag is a boolean preference, unlike the string settings that putLogin writes.
        app.getSharedPreferences("login", 0).edit().putBoolean("ispaymentdone", paid).commit();
        ConnectionVideoActivity call = open(ConnectionVideoActivity.class, "video", "https://v.example/1.mp4");
        // The first start request is the runtime permission prompt, and it must be consumed before
        // any later assertOpens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        idleFor(8000);
        VideoView video = call.findViewById(R.id.video_vw);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("https://v.example/1.mp4", shadowOf(video).getVideoURIString());
        // Robolectric offers no direct trigger for this listener, so it is taken from VideoView's
        // private field.
        MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(video, "mOnInfoListener");
        info.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        return video;
    }

    @Test
    public void unpaidCallGoesToPaymentWhenTheTimerEnds() {
        call(false);
        // For 29 s nothing is started; the 30th second then sends the user to payment, which
        // matches the 30000 after # in payvideo.
        idleFor(29000);
        assertNull(next());
        idleFor(1000);
        Intent pay = assertOpens(payment.class);
        // The call's video URL travels on to the payment screen.
        assertEquals("https://v.example/1.mp4", pay.getStringExtra("video"));
    }

    @Test
    public void paidCallPlaysOnUntilTheVideoEnds() {
        VideoView video = call(true);
        // A full minute, twice the unpaid limit, starts nothing when the call is paid; only the
        // end of the video ends the call.
        idleFor(60000);
        assertNull(next());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("She Left!", ShadowToast.getTextOfLatestToast());
        // The toast comes first and the return to chatlist follows.
        assertOpens(chatlist.class);
    }

    @Test
    public void callControlsEndReportAndVideoErrors() {
        // No settings are seeded here; the controls work without them.
        ConnectionVideoActivity call = open(ConnectionVideoActivity.class, "video", "https://v.example/1.mp4");
        idleFor(8000);
        assertNotNull(call.findViewById(R.id.ie1).getBackground());
        ImageView speaker = call.findViewById(R.id.volume_iv);
        // Compares the drawable's source resource ID before and after a tap, which shows that the
        // speaker icon switches.
        int before = shadowOf(speaker.getDrawable()).getCreatedFromResId();
        speaker.performClick();
        assertNotEquals(before, shadowOf(speaker.getDrawable()).getCreatedFromResId());

        call.findViewById(R.id.switch_report_iv).performClick();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        // phone_iv ends the call: chatlist opens and the call screen finishes.
        call.findViewById(R.id.phone_iv).performClick();
        assertOpens(chatlist.class);
        assertTrue(call.isFinishing());

        VideoView video = call.findViewById(R.id.video_vw);
        // Error code 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN. The listener stays set on the view, so
        // it still reacts after the screen has finished.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertEquals("Error to Connecting her please try again", ShadowToast.getTextOfLatestToast());
        assertOpens(chatlist.class);
    }

    @Test
    public void deniedCameraEndsTheCall() {
        ConnectionVideoActivity call = open(ConnectionVideoActivity.class, "video", "https://v.example/1.mp4");
        // A denial is delivered directly for request code 1001, without going through the system
        // prompt.
        call.onRequestPermissionsResult(1001, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
    }
}
