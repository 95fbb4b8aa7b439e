/*
 * Gives the tests shared helpers for starting MainActivity against an AdServer, polling the main
 * looper, reading tile and ad-grid text, and pressing dialog and toolbar buttons. start() uses
 * them to print the title, the four tile words and the ad names.
 */
package com.example.pc.cv_maker;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: MainActivity in Robolectric, its host, with the ad server stand-in serving the
 * sample in src/test/resources/ads; prints what the main screen shows. Run it with
 * mvn -B test -Dtest=AppStart (the test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Points the ad addresses at the server and starts MainActivity. */
    static MainActivity startMainScreen(AdServer server) {
        // Both addresses are set before buildActivity, so the new activity already sees the
        // server's addresses.
        MainActivity.productsUrl = server.url() + "get_all_products.php";
        MainActivity.imageBaseUrl = server.url() + "image/";
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for 10 s at most; returns whether it held. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 200 rounds of a 50 ms sleep plus a main-looper idle, about 10 s in all; each
        // idle runs whatever was posted to the main looper in the meantime.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so one that became true during the last idle still
        // counts.
        return condition.getAsBoolean();
    }

    static String tileWord(MainActivity main, int tile) {
        // Expects each tile to be a ViewGroup whose first child is the TextView holding its word.
        return ((TextView) ((ViewGroup) main.findViewById(tile)).getChildAt(0)).getText().toString();
    }

    /** The app names that the ad grid shows. */
    static String[] adNames(RecyclerView grid) {
        // Counts only the grid's attached children, so only cells that were laid out are named.
        String[] names = new String[grid.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.appname_gridview_ads)).getText().toString();
        }
        return names;
    }

    /** Presses a button of the dialog shown last and lets its click run. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling lets any work the click posted to the main looper run before the caller checks
        // the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toolbar's navigation button: the drawer toggle or the up arrow. */
    static View navigationButton(Toolbar toolbar) {
        // Returns the first ImageButton child, in child order.
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
    }

    @Test
    public void start() throws Exception {
        AdServer server = new AdServer(new File("src/test/resources/ads"));
        MainActivity main = startMainScreen(server);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.recyler_grid_ads);
        // The wait's result is not checked, so the lists print whatever is shown after at most 10
        // s.
        waitFor(() -> grid.getChildCount() > 0);
        System.out.println("Title: " + main.getActionBar().getTitle());
        for (int tile : new int[]{R.id.first1, R.id.first2, R.id.second1, R.id.second2}) {
            System.out.println("Tile: " + tileWord(main, tile));
        }
        for (String name : adNames(grid)) {
            System.out.println("Ad: " + name);
        }
        server.stop();
    }
}
