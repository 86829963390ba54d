/*
 * The constructor enables JavaScript and installs a WebViewClient and a WebChromeClient. Both read
 * the redirectCallBack and progressBar fields when an event happens, so either setter can be
 * called before or after loading starts. Each navigation is checked for a "code" or "error" query
 * parameter.
 */
package com.capgemini.oscar.ui.webview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Web view for the sign-in page. A navigation whose URL carries an authorization "code" or an
 * "error" goes to the redirect callback instead of being loaded. The progress bar, when set,
 * follows page loading.
 */
public class AuthWebView extends WebView {

    public interface RedirectCallBack {
        void onRedirect(String url);
    }

    private ProgressBar progressBar;
    private RedirectCallBack redirectCallBack;

    public AuthWebView(Context context) {
        this(context, null);
    }

    public AuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // getQueryParameter throws UnsupportedOperationException on an opaque URI such as
                // a mailto: link, so isHierarchical is checked first. With no callback set, every
                // URL loads as usual.
                if (redirectCallBack != null && uri.isHierarchical()
                        && (uri.getQueryParameter("code") != null || uri.getQueryParameter("error") != null)) {
                    redirectCallBack.onRedirect(url);
                    // Returning true stops the WebView from loading the URL; returning false lets
                    // it load.
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // For example, 60 shows the bar at 60 and 100 hides it.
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

    public void setRedirectCallBack(RedirectCallBack redirectCallBack) {
        this.redirectCallBack = redirectCallBack;
    }
}
