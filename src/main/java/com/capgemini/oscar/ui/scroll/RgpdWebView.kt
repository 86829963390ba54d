/*
 * An HTML web view that never follows links itself. Both shouldOverrideUrlLoading overloads pass
 * the target to handleUri and return true, so mailto links start an ACTION_SENDTO intent and every
 * other link opens in CommonWebActivity. The background is made transparent, and loadData loads
 * the content with no base URL.
 */
package com.capgemini.oscar.ui.scroll

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.web.view.HtmlWebView
import com.capgemini.oscar.screens.common_web.CommonWebActivity

class RgpdWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HtmlWebView(context, attrs, defStyleAttr) {

    init {
        webViewClient = object: WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // The Nougat overload receives a parsed Uri directly, while the older one below
                // parses the string form, so both reach handleUri in the same shape.
                handleUri(request.url)
                return true
            }

            // pre Nougat API
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                handleUri(Uri.parse(url))
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }
        }

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        loadDataWithBaseURL(null, data, mimeType, encoding, null)
    }

    private fun handleUri(uri: Uri) {

        // The check is on the raw string prefix and is case-sensitive, so a link starting with
        // "MAILTO:" goes to CommonWebActivity instead.
        if (uri.toString().startsWith("mailto:")) {
            try {
                context.startActivity(Intent(Intent.ACTION_SENDTO, uri))
            } catch (e: ActivityNotFoundException) {
                // No app on this device can handle mail links.
            }
        } else {
            // The full URI string is handed on, so its query and fragment reach the activity
            // unchanged.
            context.startActivity(CommonWebActivity.newIntent(context, uri.toString()))
        }
    }

}
