/*
 * The constructor enables JavaScript, installs a default WebViewClient and a WebChromeClient. The
 * WebChromeClient reads the progressBar field on every progress event, so the bar can be set at
 * any time.
 */
package com.capgemini.oscar.ui.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Web view for an external article; links open inside it. The progress bar, when set, follows
 * page loading.
 */
public class WebNewsView extends WebView {

    private ProgressBar progressBar;

    public WebNewsView(Context context) {
        this(context, null);
    }

    public WebNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // With no WebViewClient at all, a clicked link would be handed to the system instead of
        // loading here.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar stays visible below 100 and is hidden once loading reaches 100.
                    progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
                }
            }
        });
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
