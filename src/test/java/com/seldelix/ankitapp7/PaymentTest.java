/*
 * Runs the payment screen against the EasyUpiPayment stub, whose static answer decides paid or
 * unpaid. Checks the toasts, the stored ispaymentdone flag and the screen opened afterwards.
 */
package com.seldelix.ankitapp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class PaymentTest extends AppTestBase {

    /**
     * answer is static, so without this reset the SUCCESS set by one test would leak into every
     * later one.
     */
    @After
    public void answerUnpaid() {
        EasyUpiPayment.answer = TransactionStatus.FAILURE;
    }

    /**
     * upiApp installs a package named com.phonepe.app so that a UPI app is found. plan is a view
     * id to tap, or 0 to tap none, since generated ids are never 0. The helper stores the "upi"
     * setting, opens the screen with a video extra, taps contunie, then calls idleFor(100) so the
     * stub's posted answer can run.
     */
    private payment pay(boolean upiApp, int plan) {
        if (upiApp) {
            PackageInfo phonePe = new PackageInfo();
            phonePe.packageName = "com.phonepe.app";
            shadowOf(app.getPackageManager()).installPackage(phonePe);
        }
        putLogin("upi", "pmkisan@upi#PM Kisan");
        payment screen = open(payment.class, "video", "https://v.example/1.mp4");
        if (plan != 0) {
            screen.findViewById(plan).performClick();
        }
        screen.findViewById(R.id.contunie).performClick();
        idleFor(100);
        return screen;
    }

    @Test
    public void payNeedsAPlanAndAUpiApp() {
        // Both checks run in one test: first no UPI app with a plan chosen, then an app present
        // with no plan.
        pay(false, R.id.first);
        assertEquals("No UPI app found on this device.", ShadowToast.getTextOfLatestToast());
        pay(true, 0);
        assertEquals("Select Plan First", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidAnswerFailsTheSubscription() {
        pay(true, R.id.sec);
        assertEquals("Your Payment has been Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences("login", 0).getBoolean("ispaymentdone", false));
    }

    @Test
    public void successStoresThePaymentAndResumesTheCall() {
        EasyUpiPayment.answer = TransactionStatus.SUCCESS;
        payment screen = pay(true, R.id.third);
        SharedPreferences login = app.getSharedPreferences("login", 0);
        assertTrue(login.getBoolean("ispaymentdone", false));
        Intent call = assertOpens(ConnectionVideoActivity.class);
        assertEquals("https://v.example/1.mp4", call.getStringExtra("video"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backReturnsToTheChatList() {
        payment screen = open(payment.class);
        screen.onBackPressed();
        assertOpens(chatlist.class);
    }
}
