/*
 * Builds five screens under Robolectric, acts on their views and checks what each shows and what
 * it starts. Robolectric only records the intents a screen starts, so tests read them from the
 * shadow queue and build any following screen from that intent themselves. The Open CV tests make
 * PDF files in emulated external storage before building the screen, because the screen reads that
 * folder while it starts.
 */
package com.example.pc.cv_maker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CV tips, Open CV, the templates, the privacy policy and the developer intro. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so views and listeners set in
     * any of these steps are ready to use.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void cvTipsShowsTheTipsAndItsUpArrowGoesBack() {
        CVTIPS tips = open(CVTIPS.class);
        assertEquals(tips.getString(R.string.tips), ((TextView) tips.findViewById(R.id.tips)).getText().toString());
        // After the navigation button's click, the screen is expected to finish and MainActivity
        // to be the next intent started.
        AppStart.navigationButton((Toolbar) tips.findViewById(R.id.toolbar)).performClick();
        assertTrue(tips.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openCvListsThePdfsOpensOneAndDeletesOneAfterConfirming() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "PDF");
        folder.mkdirs();
        new File(folder, "Ann.pdf").createNewFile();
        new File(folder, "Bob.pdf").createNewFile();
        OPENCV screen = open(OPENCV.class);
        ListView list = (ListView) screen.findViewById(R.id.lv_cvview);
        assertEquals(2, list.getCount());

        // The name is read back from the list rather than assumed, because folder listing order is
        // not fixed. That name then builds both the expected uri and the file checked after
        // deleting.
        String first = (String) list.getItemAtPosition(0);
        shadowOf(list).performItemClick(0);
        // getNextStartedActivity removes the intent it returns, so the call after the delete sees
        // only what the delete started.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(folder, first)), view.getData());
        assertEquals("application/pdf", view.getType());

        // the long press is consumed, so no click follows it
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
        assertEquals("Confirm delete", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, first).exists());
        // Deleting is expected to start the screen anew rather than refresh this list. Robolectric
        // launches nothing, so a new screen is built from that intent, and it should list one PDF.
        Intent reload = shadowOf(screen).getNextStartedActivity();
        ListView reloaded = (ListView) Robolectric.buildActivity(OPENCV.class, reload).setup().get().findViewById(R.id.lv_cvview);
        assertEquals(1, reloaded.getCount());
    }

    @Test
    public void openCvWithoutAFolderSaysToCreateOne() {
        open(OPENCV.class);
        assertEquals("Using First Time App Go to Create CV", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sends down, move and up at y 100 with one timestamp. The pager turns a page when the drag
     * passes the touch slop, so 300 to 50, a drag of -250, goes one page forward, and 50 to 300
     * goes one page back.
     */
    static void swipe(ViewPager pager, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, fromX}, {MotionEvent.ACTION_MOVE, (fromX + toX) / 2}, {MotionEvent.ACTION_UP, toX}}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) step[0], step[1], 100, 0));
        }
    }

    /**
     * The pager keeps only the current page as child 0, so that ImageView's drawable resource id
     * tells which page is showing.
     */
    static int page(ViewPager pager) {
        return shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void templatesSwipeFromPageToPageAndTheTitleFollows() {
        CVTEMPLATE templates = open(CVTEMPLATE.class);
        ViewPager pager = (ViewPager) templates.findViewById(R.id.pager);
        assertEquals(R.drawable.a, page(pager));
        swipe(pager, 300, 50);
        assertEquals(R.drawable.b, page(pager));
        assertEquals("Template:2", templates.getActionBar().getTitle());
        swipe(pager, 50, 300);
        assertEquals(R.drawable.a, page(pager));
        assertEquals("Template:1", templates.getActionBar().getTitle());
    }

    @Test
    public void privacyPolicyLoadsThePolicyWhileSayingLoading() {
        // Robolectric's WebView only records the urls it is asked to load and fetches nothing, so
        // the test calls the client's callbacks itself.
        WebView web = (WebView) open(PrivacyPolicy.class).findViewById(R.id.web1);
        assertEquals("http://privacy-policy.example/", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onLoadResource(web, "http://privacy-policy.example/");
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(loading).getMessage());
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://privacy-policy.example/");
        assertFalse(loading.isShowing());
    }

    @Test
    public void developerIntroShowsItsLayout() {
        ViewGroup content = (ViewGroup) open(Developerintro.class).findViewById(android.R.id.content);
        // Found by position: the content frame's first child is the layout root, and its second
        // child is the title, so reordering the layout breaks this lookup.
        TextView name = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        assertEquals("CV MAKER", name.getText().toString());
    }
}
