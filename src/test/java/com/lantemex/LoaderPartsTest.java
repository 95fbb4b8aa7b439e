/*
 * Pins the image loader's size and sample arithmetic, its stream copy cut-off and its ImageView
 * wrapper to fixed numbers. view() sets layout params on a view with no parent, so the view has no
 * laid-out size until a test calls layout() on it.
 */
package com.lantemex;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantemex.aware.ImageViewAware;
import com.lantemex.library.core.common.ImageScale;
import com.lantemex.library.core.common.ImageSize;
import com.lantemex.util.ImageSizeUtils;
import com.lantemex.util.IoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The image loader's size, scale and copy rules and its view wrappers. */
@RunWith(RobolectricTestRunner.class)
public class LoaderPartsTest {

    static ImageSize size(int width, int height) {
        return new ImageSize(width, height);
    }

    static ImageView view(int width, int height) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    @Test
    public void computeScaleFitsInsideOrCoversAndEnlargesOnlyWithStretch() {
        // FIT_INSIDE expects the smaller ratio, min(100/400, 100/200) = 0.25, and CROP the larger,
        // 0.5. A smaller 50x25 image stays at 1 unless stretching is allowed, and then takes
        // min(100/50, 100/25) = 2.
        assertEquals(0.25f, ImageSizeUtils.computeScale(size(400, 200), size(100, 100), ImageScale.FIT_INSIDE, false), 0);
        assertEquals(0.5f, ImageSizeUtils.computeScale(size(400, 200), size(100, 100), ImageScale.CROP, false), 0);
        assertEquals(1f, ImageSizeUtils.computeScale(size(50, 25), size(100, 100), ImageScale.FIT_INSIDE, false), 0);
        assertEquals(2f, ImageSizeUtils.computeScale(size(50, 25), size(100, 100), ImageScale.FIT_INSIDE, true), 0);
    }

    @Test
    public void computeSampleSizeByScaleTypeAndPowerOf2AndWithinTheMaxBitmapSize() {
        // The ratios are 1000/200 = 5 and 800/200 = 4. FIT_INSIDE expects the larger and CROP the
        // smaller, and with powers of two the expected values drop to 4 and 2.
        assertEquals(4, ImageSizeUtils.computeSampleSize(size(1000, 800), size(200, 200), ImageScale.FIT_INSIDE, true));
        assertEquals(5, ImageSizeUtils.computeSampleSize(size(1000, 800), size(200, 200), ImageScale.FIT_INSIDE, false));
        assertEquals(2, ImageSizeUtils.computeSampleSize(size(1000, 800), size(200, 200), ImageScale.CROP, true));
        assertEquals(4, ImageSizeUtils.computeSampleSize(size(1000, 800), size(200, 200), ImageScale.CROP, false));
        assertEquals(1, ImageSizeUtils.computeSampleSize(size(100, 100), size(200, 200), ImageScale.FIT_INSIDE, false));
        // 5000 px wide must come within the 2048 px limit
        assertEquals(3, ImageSizeUtils.computeSampleSize(size(5000, 1000), size(4000, 1000), ImageScale.FIT_INSIDE, false));
        // 5000/2 = 2500 is still over the limit while 5000/3 ≈ 1667 fits, hence 3. The power of
        // two that fits is 4, giving 1250.
        assertEquals(4, ImageSizeUtils.computeSampleSize(size(5000, 1000), size(4000, 1000), ImageScale.FIT_INSIDE, true));
        assertEquals(3, ImageSizeUtils.calculateMaxSampleSize(size(5000, 1000)));
    }

    @Test
    public void getImageSizeForViewReplacesEachNonPositiveSideByTheDefault() {
        ImageSize defaults = size(300, 200);
        // -1 (MATCH_PARENT) and 0 both count as no size, so each is replaced by that side of the
        // defaults while the other side keeps its value.
        ImageSize noWidth = ImageSizeUtils.getImageSizeForView(new ImageViewAware(view(-1, 30)), defaults);
        assertEquals(300, noWidth.width);
        assertEquals(30, noWidth.height);
        ImageSize noHeight = ImageSizeUtils.getImageSizeForView(new ImageViewAware(view(20, 0)), defaults);
        assertEquals(20, noHeight.width);
        assertEquals(200, noHeight.height);
    }

    static boolean copyDecliningFrom(int declineAt, ByteArrayOutputStream out) throws Exception {
        return IoUtils.copyStream(new ByteArrayInputStream(new byte[100]), out, (current, total) -> current < declineAt, 10);
    }

    @Test
    public void copyStreamStopsWhenTheListenerDeclinesBefore75Percent() throws Exception {
        ByteArrayOutputStream stopped = new ByteArrayOutputStream();
        // The listener answers false once current reaches declineAt, with the copy going in
        // 10-byte chunks of 100. At 50 that is 50%, under 75%, so copying stops with 50 bytes and
        // returns false. At 80 it is past 75%, so the refusal is ignored and all 100 bytes come
        // through.
        assertFalse(copyDecliningFrom(50, stopped));
        assertEquals(50, stopped.size());
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        assertTrue(copyDecliningFrom(80, whole));
        assertEquals(100, whole.size());
    }

    @Test
    public void viewAwareSizesComeFromTheMeasuredSizeThenTheLayoutThenTheMaxSize() {
        ImageView laidOut = view(10, 10);
        // The laid-out 30x40 wins over the 10x10 params, while a view never laid out falls back to
        // its params' height, 20.
        laidOut.layout(0, 0, 30, 40);
        assertEquals(30, new ImageViewAware(laidOut).getWidth());
        assertEquals(40, new ImageViewAware(laidOut).getHeight());
        assertEquals(20, new ImageViewAware(view(10, 20)).getHeight());

        ImageView wrapped = view(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With WRAP_CONTENT the laid-out size is skipped and the params give no number. So width
        // comes from the max width, 70, and height, with no maximum set, comes out as 0.
        wrapped.layout(0, 0, 30, 40);
        wrapped.setMaxWidth(70);
        assertEquals(70, new ImageViewAware(wrapped).getWidth());
        assertEquals(0, new ImageViewAware(wrapped).getHeight());

        wrapped.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        assertEquals(ImageScale.FIT_INSIDE, new ImageViewAware(wrapped).getScaleType());
        wrapped.setScaleType(ImageView.ScaleType.CENTER_CROP);
        assertEquals(ImageScale.CROP, new ImageViewAware(wrapped).getScaleType());
    }

    @Test
    public void setBitmapIsRefusedOffTheMainThread() throws Exception {
        ImageView target = view(10, 10);
        ImageViewAware aware = new ImageViewAware(target);
        Bitmap bitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // Starts true so that only a false from setBitmap on the worker thread can flip it. join()
        // waits for the call and makes its result visible here.
        AtomicBoolean offMain = new AtomicBoolean(true);
        Thread worker = new Thread(() -> offMain.set(aware.setBitmap(bitmap)));
        worker.start();
        worker.join();
        assertFalse(offMain.get());
        assertEquals(null, target.getDrawable());
        // Robolectric runs the test on its main thread, so this call sets the bitmap and the 5 px
        // wide drawable appears.
        assertTrue(aware.setBitmap(bitmap));
        assertEquals(5, target.getDrawable().getIntrinsicWidth());
    }
}
