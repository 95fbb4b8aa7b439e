/*
 * Lists the files in the PDF folder at the root of external storage and lets the user open or
 * delete them. onCreate reads the folder once into a simple list. A tap opens the named file in a
 * PDF viewer. A long tap asks for confirmation, deletes the file and restarts the activity with
 * its own intent, so the list is read again. The tapped position and file name are kept in static
 * fields.
 */
package com.example.pc.cv_maker;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.e;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;

public class OPENCV extends e {
    public static int selectedPosition;
    public String versionName = "1.0";
    public String fallbackVersion = "1.0";

    /**
     * Static, so it always refers to the list of the newest OPENCV instance.
     */
    public static ListView cvListView;
    String pdfDirectory;

    public static String selectedFileName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opencv);
        StartAppAd.showAd(OPENCV.this);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        f().a().a(true);

        cvListView = (ListView) findViewById(R.id.lv_cvview);
        // The same folder path is rebuilt in both click listeners, so a change here must be
        // repeated there.
        pdfDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PDF";
        System.out.println("kkkkkkkkk------OPEV_CV------>" + pdfDirectory);
        File f = new File(pdfDirectory);
        // A zero length, as for a folder that does not exist, shows the first-use toast and leaves
        // the list without an adapter. Otherwise the list shows one row per entry that listFiles
        // returns, in that order.
        if (f.length() != 0) {
            File files[] = f.listFiles();
            for (int i = 0; i < files.length; i++) {
                System.out.println("Files in given path:   " + files[i].getName());
            }

            // The names array is index-aligned with files, but the click listeners read names back
            // from the list rather than from files.
            String[] cvFileList = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                cvFileList[i] = files[i].getName();
            }

            ListAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, cvFileList);
            cvListView.setAdapter(adapter);

        } else {
            Toast.makeText(getApplicationContext(), "Using First Time App Go to Create CV", Toast.LENGTH_SHORT).show();
            cvListView.setAdapter(null);
        }

        cvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                System.out.println("cliclaaa");

                try{
                    selectedPosition=position;
                    selectedFileName = (String) cvListView.getItemAtPosition(position);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The row text is only the file name, so it is joined to the PDF folder again
                    // to rebuild the full path.
                    intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/PDF",selectedFileName)), "application/pdf");
                    startActivity(intent);


                }catch (Exception e){
                    // Any failure to open the file, such as having no app for PDFs, is caught and
                    // leaves this screen unchanged.
                    e.getMessage();
                }

            }
        });
        cvListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("cliclbbbb");
                final String selectedFile = (String) cvListView.getItemAtPosition(position);
                final File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/PDF", selectedFile);
                android.support.v7.app.d.a builder =
                        new android.support.v7.app.d.a(OPENCV.this);
                builder.a("Delete");
                builder.a.h = "Confirm delete";
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {

                    // Deletes the file, then finishes and restarts this activity with its own
                    // intent, so onCreate reads the folder again and the deleted name disappears.
                    public void onClick(DialogInterface dialog, int which) {
                        f.delete();
                        Intent i = getIntent();
                        finish();
                        startActivity(i);
                        Toast.makeText(OPENCV.this, "Deleted", Toast.LENGTH_SHORT).show();
                    }
                };
                builder.a.i = "YES";
                builder.a.j = dialogClickListener;
                builder.a.k = "NO";
                builder.a.l = null;
                builder.b();
                return true;
            }
        });

    }



    }
