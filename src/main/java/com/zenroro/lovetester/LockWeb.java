/*
 * Shows the page at AppConstants.webUrl in a WebView with JavaScript on. A progress dialog that
 * cannot be cancelled covers the view until each page finishes loading.
 */
package com.zenroro.lovetester;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.AppConstants;

public class LockWeb extends Activity {


    public WebView webView;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockweb);
        final ProgressDialog progressDialog = ProgressDialog.show(LockWeb.this, "Loading", "Please wait...", true);
        progressDialog.setCancelable(false);
        webView = findViewById(R.id.WebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded in this same view and true is returned, so every link stays
                // inside this WebView. The dialog is shown again until onPageFinished dismisses
                // it.
                progressDialog.show();
                view.loadUrl(url);

                return true;
            }
        });
        webView.loadUrl(AppConstants.webUrl);
    }


}
