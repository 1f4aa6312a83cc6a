/*
 * Drives StartActivity and StartSecondActivity through their buttons and back key, and checks each
 * intent they start by reading them from next() in the order they were started. Links come from
 * settings stored with putLogin, the exit dialog comes from ShadowDialog, and messages come from
 * ShadowToast.
 */
package com.seldelix.ankitapp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    /**
     * Checks the started intent's target with the base assertOpens, then checks its "backads"
     * extra. A missing extra gives null and fails against any expected string.
     */
    private void assertOpens(Class<?> screen, String backads) {
        assertEquals(backads, assertOpens(screen).getStringExtra("backads"));
    }

    @Test
    public void homeOpensKhulaKhajanaAndTheSecondScreenWithItsAdsGone() throws Exception {
        putLogin("url", "https://pmkisan.gov.in/khajana");
        StartActivity home = open(StartActivity.class);
        // waitFor polls here because stubbed ad loads fail only in a later main-thread post. The
        // native ad view must end up GONE before the buttons are tried.
        waitFor(() -> home.findViewById(R.id.nativead).getVisibility() == View.GONE);

        home.findViewById(R.id.khulaKhanjana).performClick();
        Intent tab = next();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://pmkisan.gov.in/khajana", tab.getDataString());
        // Both bffbtn and datebtn must open StartSecondActivity with backads "2".
        home.findViewById(R.id.bffbtn).performClick();
        assertOpens(StartSecondActivity.class, "2");
        home.findViewById(R.id.datebtn).performClick();
        assertOpens(StartSecondActivity.class, "2");
    }

    @Test
    public void backShowsTheExitDialog() {
        StartActivity home = open(StartActivity.class);
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.nobtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // The second back must show the same Dialog object again, because the rate button is
        // looked up on the dialog taken earlier, not on a new latest dialog.
        home.onBackPressed();
        dialog.findViewById(R.id.ratebtn).performClick();
        assertFalse(dialog.isShowing());
        // The dialog's rate button opens the store's https page, not a market: link.
        assertEquals("https://play.google.com/store/apps/details?id=com.seldelix.ankitapp7", next().getDataString());
    }

    @Test
    public void secondScreenRatesSharesAndLeads() throws Exception {
        StartSecondActivity second = open(StartSecondActivity.class, "backads", "2");
        second.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=com.seldelix.ankitapp7", next().getDataString());
        assertEquals("Thank You for your Rating", ShadowToast.getTextOfLatestToast());

        second.findViewById(R.id.share).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("PM Kisan Yojana here"));
        assertEquals("Thank You for Sharing", ShadowToast.getTextOfLatestToast());

        second.findViewById(R.id.privacybtn).performClick();
        privacy policy = (privacy) open(next());
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith("Privacy Policy"));

        second.findViewById(R.id.start).performClick();
        assertOpens(MainActivity.class, "1");
        second.onBackPressed();
        assertOpens(StartActivity.class, "2");
        assertTrue(second.isFinishing());

        // With no store app, rating opens the store's web page.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        String page = "https://play.google.com/store/apps/details?id=com.seldelix.ankitapp7";
        // Only the https store page gets a resolving activity, so the https intent is the one
        // next() returns after the market: attempt fails.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        second.findViewById(R.id.rateus).performClick();
        assertEquals(page, next().getDataString());
    }
}
