/*
 * Collects a CV from eight text fields and an optional photo, then writes it as a PDF. A tap on
 * the photo opens a dialog whose Camera and Gallery listeners start activities for result with
 * request codes 1888 and 1. onActivityResult then reads the chosen picture into photoBytes and the
 * preview. A tap on create checks the name and asks for confirmation, and FormatChooserListener
 * swaps in the format layout, whose two buttons call writeCv with false or true. imageUri and
 * photoBytes are the state shared between these steps, so the photo must be chosen before a format
 * is picked if it is to appear in the PDF.
 */
package com.example.pc.cv_maker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.d;
import android.support.v7.app.e;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lantemex.util.IoUtils;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The CV form: the details, a photo from the camera or the gallery, and the CV written as a PDF in
 * external storage /PDF in one of two formats.
 */
public class CREATECV extends e {

    /** Names the camera's picture. */
    public SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    /** Where the camera writes its picture. */
    public Uri imageUri;

    /**
     * Bound once in onCreate and read only through text(), so every value that reaches the PDF is
     * trimmed.
     */
    EditText name, email, phone, address, objective, education, experience, skills;
    ImageView photo;
    /** The chosen picture's file, as it is, for the PDF. */
    byte[] photoBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createcv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        f().a().a(true);

        name = (EditText) findViewById(R.id.name);
        email = (EditText) findViewById(R.id.email);
        phone = (EditText) findViewById(R.id.phone);
        address = (EditText) findViewById(R.id.address);
        objective = (EditText) findViewById(R.id.objective);
        education = (EditText) findViewById(R.id.education);
        experience = (EditText) findViewById(R.id.experience);
        skills = (EditText) findViewById(R.id.skills);
        photo = (ImageView) findViewById(R.id.photo);

        // Each dialog listener receives this activity, since the nested listener classes are
        // static and reach its fields only through that reference.
        photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.a builder = new d.a(CREATECV.this);
                builder.a("Add photo");
                builder.a.i = "Camera";
                builder.a.j = new CameraListener(CREATECV.this);
                builder.a.k = "Gallery";
                builder.a.l = new GalleryListener(CREATECV.this);
                builder.b();
            }
        });
        findViewById(R.id.create).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The name is trimmed, so a name of only spaces counts as empty: the toast shows
                // and no dialog or file follows.
                if (text(name).isEmpty()) {
                    Toast.makeText(CREATECV.this, "Please enter your name", Toast.LENGTH_SHORT).show();
                    return;
                }
                d.a builder = new d.a(CREATECV.this);
                builder.a("Create CV");
                builder.a.h = "Create the CV of " + text(name) + "?";
                builder.a.i = "YES";
                // Only the YES choice gets a listener here, and it leads to the format chooser
                // rather than writing the file directly.
                builder.a.j = new FormatChooserListener(CREATECV.this);
                builder.a.k = "NO";
                builder.b();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results (1888) read imageUri, which CameraListener set before starting the
        // camera, so a null data intent is fine there. Gallery results (1) need the picked uri in
        // data. Any other request code yields null and is ignored.
        Uri picture = requestCode == 1888 ? imageUri : requestCode == 1 && data != null ? data.getData() : null;
        // A cancel or an unusable result leaves any earlier photoBytes and preview in place.
        if (resultCode != RESULT_OK || picture == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(picture)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            IoUtils.copyStream(in, out, null, 8192);
            // The bytes are kept undecoded so that the PDF embeds the picture file itself; they
            // are decoded only for the preview.
            photoBytes = out.toByteArray();
            photo.setImageBitmap(BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length));
        } catch (IOException e) {
            // On a read failure photoBytes keeps its previous value, so an older photo may still
            // go into the PDF.
            Toast.makeText(this, "Photo not read: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void onFirstFormatSelected() {
        writeCv(false);
    }

    public void onSecondFormatSelected() {
        writeCv(true);
    }

    /**
     * Shared by the name check and writeCv, so the name that was checked is the same one used for
     * the file name and the title.
     */
    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * Format 1: the photo, the name as a title, the details, then each section under its heading.
     * Format 2: a table with the photo beside the name and details, and each heading beside its section.
     */
    private void writeCv(boolean secondFormat) {
        File folder = new File(Environment.getExternalStorageDirectory(), "PDF");
        // The result is ignored: an existing folder is fine, and a failure surfaces when the
        // FileOutputStream below throws.
        folder.mkdirs();
        // Example: the name "Ann" gives PDF/Ann.pdf. A second CV with the same name replaces it,
        // since FileOutputStream truncates an existing file.
        File file = new File(folder, text(name) + ".pdf");
        // Always three lines; an empty field leaves an empty line rather than being skipped.
        String details = text(email) + "\n" + text(phone) + "\n" + text(address);
        // Parallel arrays: heading i titles section i in both formats, so the two arrays must keep
        // the same length and order.
        String[] headings = {"Objective", "Education", "Experience", "Skills"};
        EditText[] sections = {objective, education, experience, skills};
        Font titleFont = new Font(Font.HELVETICA, 22, Font.BOLD);
        Font headingFont = new Font(Font.HELVETICA, 14, Font.BOLD);
        Document document = new Document();
        try {
            // The writer must be attached before open(); everything added after open() is written
            // to the file.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            // Built once from the raw bytes and shared by both layouts; it is null when no photo
            // was chosen.
            Image image = photoBytes == null ? null : Image.getInstance(photoBytes);
            if (secondFormat) {
                // Two columns with relative widths 1 and 3, so at 100% width the photo column
                // takes a quarter of the page width.
                PdfPTable table = new PdfPTable(new float[]{1, 3});
                table.setWidthPercentage(100);
                // An empty cell still fills the first slot, which keeps the name cell in the
                // second column. Cells fill the two columns row by row, so each heading then lands
                // beside its section.
                table.addCell(image == null ? new PdfPCell() : new PdfPCell(image, true));
                PdfPCell top = new PdfPCell();
                top.addElement(new Paragraph(text(name), titleFont));
                top.addElement(new Paragraph(details));
                table.addCell(top);
                for (int i = 0; i < headings.length; i++) {
                    table.addCell(new Phrase(headings[i], headingFont));
                    table.addCell(text(sections[i]));
                }
                document.add(table);
            } else {
                if (image != null) {
                    // Scales the photo to at most 120 by 120 points while keeping its aspect
                    // ratio.
                    image.scaleToFit(120, 120);
                    document.add(image);
                }
                document.add(new Paragraph(text(name), titleFont));
                document.add(new Paragraph(details));
                for (int i = 0; i < headings.length; i++) {
                    document.add(new Paragraph(headings[i], headingFont));
                    document.add(new Paragraph(text(sections[i])));
                }
            }
            // Closing completes the PDF; the toast and finish run only if every step above
            // succeeded.
            document.close();
            Toast.makeText(this, "CV saved in " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
            finish();
        } catch (IOException | DocumentException e) {
            // The activity is not finished on failure, and the format chooser stays shown.
            Toast.makeText(this, "CV not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /** The photo dialog's Camera button. */
    static final class CameraListener implements DialogInterface.OnClickListener {
        CameraListener(CREATECV createcv) {
            creator = createcv;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Named from the current time in fileNameFormat's pattern, so captures taken in
            // different seconds get different files.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + creator.fileNameFormat.format(new Date()) + ".jpg");
            // The authority is the package name with the suffix appended directly, with no dot. It
            // must match the provider's declared authority.
            creator.imageUri = android.support.v4.a.b.a(creator, creator.getPackageName() + "io.codetail.view.provider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // imageUri is stored on the activity rather than kept here, because onActivityResult
            // reads it once the camera returns.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, creator.imageUri);
            // The camera writes the full image to imageUri, and the result returns with request code
            // 1888.
            creator.startActivityForResult(intent, 1888);
        }

        final CREATECV creator;
    }

    /** The photo dialog's Gallery button. */
    static final class GalleryListener implements DialogInterface.OnClickListener {
        GalleryListener(CREATECV createcv) {
            creator = createcv;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Picks from the external image store; the result returns with request code 1.
            creator.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }

        final CREATECV creator;
    }

    /** The Create CV dialog's YES button: shows the format chooser. */
    static final class FormatChooserListener implements DialogInterface.OnClickListener {
        FormatChooserListener(CREATECV createcv) {
            creator = createcv;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Replaces the whole activity content with the format chooser. Buttons must be looked up
            // after this, since only the new layout's views are shown.
            creator.setContentView(R.layout.selectformat);
            Button button = (Button)creator.findViewById(R.id.radioButton2);
            ((Button)creator.findViewById(R.id.radioButton1)).setOnClickListener(new FirstFormatListener(this));
            button.setOnClickListener(new SecondFormatListener(this));
        }

        final CREATECV creator;
    }

    /**
     * Reaches the activity through the chooser listener's creator field rather than holding its
     * own reference.
     */
    static final class FirstFormatListener implements View.OnClickListener {
        FirstFormatListener(FormatChooserListener dialogListener) {
            parent = dialogListener;
        }

        @Override
        public final void onClick(View view) {
            // Radio button 1 selects the first format.
            parent.creator.onFirstFormatSelected();
        }

        final FormatChooserListener parent;
    }

    static final class SecondFormatListener implements View.OnClickListener {
        SecondFormatListener(FormatChooserListener dialogListener) {
            parent = dialogListener;
        }

        @Override
        public final void onClick(View view) {
            // Radio button 2 selects the second format.
            parent.creator.onSecondFormatSelected();
        }

        final FormatChooserListener parent;
    }
}
