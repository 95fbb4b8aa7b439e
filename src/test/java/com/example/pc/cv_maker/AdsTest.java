/*
 * Tests the ad features against a local AdServer that serves src/test/resources/ads. Each test
 * builds MainActivity or AdScreen through AppStart and waits until every grid cell shows its
 * loaded image. It then checks the names, their order, and the intents that a tap or a back press
 * starts.
 */
package com.example.pc.cv_maker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import adserver.AdServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad grid, back on the main screen, and AdScreen. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Shared by every test: started before the first test and stopped after the last.
     */
    static AdServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AdServer(new File("src/test/resources/ads"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app names in the grid, once each cell shows its image from the server (40 px wide; the placeholder is 48). */
    static String[] namesOnceLoaded(RecyclerView grid) throws InterruptedException {
        // A grid with no children passes the loop vacuously, so the final child-count check keeps
        // an empty grid from counting as loaded.
        assertTrue(AppStart.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView image = (ImageView) grid.getChildAt(i).findViewById(R.id.android_gridview_image_ads);
                if (((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != 40) {
                    return false;
                }
            }
            return grid.getChildCount() > 0;
        }));
        return AppStart.adNames(grid);
    }

    @Test
    public void theGridShowsTheFeaturedAdFirstThenTheOthersButNotTheOwnOrAnInstalledAppAndATapOpensItsUrl() throws Exception {
        PackageInfo garden = new PackageInfo();
        garden.packageName = "com.sample.garden";
        // Installing com.sample.garden makes the grid drop that app, which is why only three names
        // are expected below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(garden);
        AppStart.startMainScreen(server);
        // started again, as AdScreen's no starts it, the list is fetched anew
        MainActivity main = AppStart.startMainScreen(server);
        String[] names = namesOnceLoaded((RecyclerView) main.findViewById(R.id.recyler_grid_ads));
        assertEquals(3, names.length);
        assertEquals("Featured", names[0]);
        // Only the featured ad has a fixed place; the other two are compared as a set, in either
        // order.
        assertEquals(new HashSet<>(Arrays.asList("Notes", "Maps")), new HashSet<>(Arrays.asList(names[1], names[2])));
        assertTrue(MainActivity.hasSpecialAd);
        ((RecyclerView) main.findViewById(R.id.recyler_grid_ads)).getChildAt(1).performClick();
        // Example: the name "Notes" lowercases to the id com.sample.notes in the https store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.sample." + names[1].toLowerCase(),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensAdScreenOnlineAndAsksBeforeExitingOffline() {
        MainActivity main = AppStart.startMainScreen(server);
        shadowOf(main).clearNextStartedActivities();
        AppStart.navigationButton((Toolbar) main.findViewById(R.id.toolbar)).performClick();
        // The first back press only closes the drawer that the toggle opened and starts nothing;
        // the second opens AdScreen without finishing the main screen.
        main.onBackPressed();
        assertFalse(main.findViewById(R.id.nav_view).isShown());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertEquals(AdScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());

        MainScreenTest.goOffline();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // POSITIVE comes last because it is the only button that kills the process and finishes
        // the activity; NEGATIVE and NEUTRAL leave the activity running for the next round.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}) {
            offline.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(offline.getString(R.string.sure_exit), shadowOf(dialog).getMessage());
            AppStart.press(button);
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, ShadowProcess.wasKilled(Process.myPid()));
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, offline.isFinishing());
        }
    }

    @Test
    public void adScreenShowsTheAdsYesClosesBothScreensNoOpensMainBackTwiceExitsATapOpensTheStore() throws Exception {
        MainActivity main = AppStart.startMainScreen(server);
        // main is kept so that the YES check below can see it finish too.
        namesOnceLoaded((RecyclerView) main.findViewById(R.id.recyler_grid_ads));
        AdScreen ads = Robolectric.buildActivity(AdScreen.class).setup().get();
        RecyclerView grid = (RecyclerView) ads.findViewById(R.id.recyler_grid_ads);
        assertEquals("Featured", namesOnceLoaded(grid)[0]);

        grid.getChildAt(0).performClick();
        // AdScreen opens the featured app with the market scheme, unlike the https link that a tap
        // on the main grid starts.
        assertEquals("market://details?id=com.sample.featured", shadowOf(ads).getNextStartedActivity().getDataString());
        ads.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
        ads.findViewById(R.id.yes).performClick();
        // Idling runs the work that the YES click posted; only then are both screens finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isFinishing());
        assertTrue(main.isFinishing());

        AdScreen again = Robolectric.buildActivity(AdScreen.class).setup().get();
        again.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Example: after a 2 s wait the next press counts as a first press again and does not
        // exit; the press right after it does exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        again.onBackPressed();
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
