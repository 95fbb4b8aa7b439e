/*
 * Shows the privacy policy page in a WebView with zoom controls and JavaScript enabled, keeping
 * every followed link inside the same view. A progress dialog appears when the first resource of a
 * page starts loading and is dismissed when the page finishes. The field is then reset, so the
 * next page gets a new dialog.
 */
package com.example.pc.cv_maker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.e;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.resumemaker.cv.makerbuildyourresumeinandroid.R;

public class PrivacyPolicy extends e {
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        f().a().a(true);

        webView = (WebView) findViewById(R.id.web1);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebViewClient(new WebViewClient() {
            ProgressDialog progressDialog;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(urlNewString);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Only the first resource of a page creates the dialog; later resources find the
                // field non-null.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PrivacyPolicy.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // If a page finishes before any resource has loaded, progressDialog is null and
                // the resulting exception is caught here.
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // JavaScript is switched on before loadUrl, so the first page already runs with it.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("http://privacy-policy.example/");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
