/*
 * Walks from MainActivity to its three screens, and through the age, relationship and gender
 * screens to chatlist. Each next activity is started from the intent the last click produced, so
 * the chain runs on real instances rather than on intents alone.
 */
package com.seldelix.ankitapp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class HubTest extends AppTestBase {

    /**
     * Clicks the button, asserts that the next started intent targets opens, and starts that
     * intent so the caller gets the new screen to click on.
     */
    private Activity click(Activity screen, int button, Class<?> opens) throws Exception {
        screen.findViewById(button).performClick();
        return open(assertOpens(opens));
    }

    @Test
    public void hubShowsItsInterstitialAndLeadsToItsThreeScreens() throws Exception {
        MainActivity hub = open(MainActivity.class, "backads", "1");
        // Waits until anything is logged under the tag "intersital", because the stubbed
        // interstitial fails only in a later main-thread post.
        waitFor(() -> !ShadowLog.getLogsForTag("intersital").isEmpty());
        click(hub, R.id.videobtn, ageconfirm.class);
        click(hub, R.id.chatbtn, ChatRoomActivity.class);
        click(hub, R.id.gamebtn, playgames.class);
    }

    @Test
    public void ageCheckLeadsThroughRelationshipAndGenderToTheChatList() throws Exception {
        ageconfirm age = open(ageconfirm.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The loading dialog shown on open must be gone once 2000 ms have been idled.
        idleFor(2000);
        assertFalse(loading.isShowing());

        Activity relation = click(age, R.id.bffbtn, relationship.class);
        assertTrue(age.isFinishing());
        Activity gender = click(relation, R.id.datebtn, GenderActivity.class);
        chatlist list = (chatlist) click(gender, R.id.femalebtn, chatlist.class);
        list.onBackPressed();
        assertEquals("1", assertOpens(GenderActivity.class).getStringExtra("backads"));
    }

    @Test
    public void gameTilesOpenTheGameUrlAndBackOpensTheHub() {
        putLogin("gameurl", "https://games.example/");
        playgames games = open(playgames.class);
        // Three tiles are sampled. Each must open the stored gameurl as a VIEW intent, one intent
        // per click.
        for (int tile : new int[]{R.id.one, R.id.five, R.id.eight}) {
            games.findViewById(tile).performClick();
            Intent tab = next();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            assertEquals("https://games.example/", tab.getDataString());
        }
        games.onBackPressed();
        assertEquals("1", assertOpens(MainActivity.class).getStringExtra("backads"));
    }
}
