/*
 * Starts MainActivity offline before every test. The tests check its title, its tile words, the ad
 * SDK log lines, the storage permission request, and where each tile and drawer item leads.
 */
package com.example.pc.cv_maker;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's start, its tiles and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Indexed alike by the tile order and by the first four drawer items.
     */
    static final Class<?>[] SCREENS = {CVTIPS.class, CREATECV.class, OPENCV.class, CVTEMPLATE.class};
    MainActivity main;

    /** Offline, so that no ad list is fetched. */
    static void goOffline() {
        // A null active network is what these tests treat as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Before
    public void start() {
        goOffline();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTitleAndTilesStartsTheAdSdkAndAsksForStorage() {
        assertEquals("CV MAKER", main.getActionBar().getTitle());
        assertEquals("CV Tips", AppStart.tileWord(main, R.id.first1));
        assertEquals("Create CV", AppStart.tileWord(main, R.id.first2));
        assertEquals("Open CV", AppStart.tileWord(main, R.id.second1));
        assertEquals("CV Templates", AppStart.tileWord(main, R.id.second2));
        // Only the first log entry under each tag is compared.
        assertEquals("init 000000000", ShadowLog.getLogsForTag("StartAppSDK").get(0).msg);
        assertEquals("showAd MainActivity", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
        // Both permissions are expected in one request, read before write.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void eachTileOpensItsScreen() {
        int[] tiles = {R.id.first1, R.id.first2, R.id.second1, R.id.second2};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // start from its own tile.
            assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theToggleOpensTheDrawerAndEachItemOpensItsScreenThenCloses() {
        ViewGroup nav = (ViewGroup) main.findViewById(R.id.nav_view);
        // Five drawer children: the four screens, then a plain-text share.
        for (int i = 0; i < 5; i++) {
            // The drawer closes after each item, so the toggle is pressed again in every round.
            AppStart.navigationButton((Toolbar) main.findViewById(R.id.toolbar)).performClick();
            assertEquals(View.VISIBLE, nav.getVisibility());
            nav.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (i < 4) {
                assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_SEND, started.getAction());
                assertEquals("text/plain", started.getType());
                // Only the beginning of the share text is checked.
                assertTrue(started.getStringExtra(Intent.EXTRA_TEXT).startsWith("Create your best resume"));
            }
            assertFalse(nav.isShown());
        }
    }
}
