/*
 * Drives CREATECV through its real screens. It opens the form from the main screen's tile, fills
 * the eight fields, and feeds in a camera or gallery result. It then confirms, picks a format, and
 * parses the written PDF. The helpers must run in that order, since create() relies on the filled
 * name and on format buttons that only exist after confirmation.
 */
package com.example.pc.cv_maker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The CV form, its photo and its PDF in either format. */
@RunWith(RobolectricTestRunner.class)
public class CreateCvTest {
    /**
     * In the same order as the details array that fill() builds.
     */
    static final int[] FIELDS = {R.id.name, R.id.email, R.id.phone, R.id.address,
            R.id.objective, R.id.education, R.id.experience, R.id.skills};

    /** CREATECV as the main screen's tile opens it. */
    static CREATECV openFromTile() {
        // Offline, so the main screen fetches no ads; the intent that the tile starts is then used
        // to build CREATECV.
        MainScreenTest.goOffline();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.first2).performClick();
        return Robolectric.buildActivity(CREATECV.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static String[] fill(CREATECV form, String name) {
        String[] details = {name, name + "@mail.test", "555 01" + name.length(), name + " Street 1",
                "To lead " + name + "'s team", "BSc Physics " + name, "Five years at " + name + " Works", "Welding and " + name};
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(details[i]);
        }
        return details;
    }

    /** Taps the photo and asks for the camera (positive) or the gallery (negative). */
    static Intent askForPhoto(CREATECV form, int button) {
        form.findViewById(R.id.photo).performClick();
        AppStart.press(button);
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    static File create(CREATECV form, int format) {
        form.findViewById(R.id.create).performClick();
        AppStart.press(DialogInterface.BUTTON_POSITIVE);
        form.findViewById(format).performClick();
        // isFinishing holds only after writeCv succeeded, which also shows that the file was
        // written.
        assertTrue(form.isFinishing());
        // The path repeats writeCv's naming rule, e.g. PDF/Ann.pdf under external storage.
        return new File(Environment.getExternalStorageDirectory(), "PDF/" + form.name.getText() + ".pdf");
    }

    static int photoWidth(CREATECV form) {
        return ((BitmapDrawable) ((ImageView) form.findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth();
    }

    /** Returns the first page's content stream. */
    static String assertPdfHolds(File pdf, String[] details) throws Exception {
        byte[] bytes = Files.readAllBytes(pdf.toPath());
        assertEquals("%PDF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        // ISO-8859-1 maps every byte to one char, so the binary file can be searched as text for
        // an embedded image.
        assertTrue(new String(bytes, StandardCharsets.ISO_8859_1).contains("/Subtype/Image"));
        PdfReader reader = new PdfReader(bytes);
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        for (String detail : details) {
            assertTrue(detail + " in " + text, text.contains(detail));
        }
        // Returns the raw content stream so that callers can look for drawing operators such as
        // the rectangle.
        return new String(reader.getPageContent(1), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void twoCvsOneWithACameraPhotoInFormat1OneWithAGalleryPhotoInFormat2() throws Exception {
        CREATECV first = openFromTile();
        String[] ann = fill(first, "Ann");
        Intent camera = askForPhoto(first, DialogInterface.BUTTON_POSITIVE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Plays the camera by writing the fixture into the EXTRA_OUTPUT uri. The result then
        // carries null data, since CREATECV reads imageUri for this request.
        try (OutputStream out = first.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(Paths.get("src/test/resources/photo.jpg")));
        }
        shadowOf(first).receiveResult(camera, Activity.RESULT_OK, null);
        // 40 px is the width the preview decodes from the fixture, which shows that the photo was
        // read.
        assertEquals(40, photoWidth(first));
        String format1 = assertPdfHolds(create(first, R.id.radioButton1), ann);

        CREATECV second = openFromTile();
        String[] bob = fill(second, "Bob");
        Intent gallery = askForPhoto(second, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picture = new File("src/test/resources/ads/image/maps.png").getAbsoluteFile();
        // The gallery result carries the picture as a file uri in the intent's data.
        shadowOf(second).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(40, photoWidth(second));
        String format2 = assertPdfHolds(create(second, R.id.radioButton2), bob);

        // format 2 lays the CV out in a table, whose cell borders format 1 has none of
        assertFalse(format1.contains(" re"));
        assertTrue(format2.contains(" re"));
    }

    @Test
    public void anEmptyNameWritesNoPdfAndSaysSo() {
        openFromTile().findViewById(R.id.create).performClick();
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        // The name check returns before writeCv, so not even the PDF folder is created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "PDF").exists());
    }
}
