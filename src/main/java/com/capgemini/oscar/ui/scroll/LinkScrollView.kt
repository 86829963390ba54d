/*
 * An HTML web view that wraps loaded content in a styled page and sends every tapped link outside
 * the view. Its WebViewClient opens keyword links as a DefinitionFragment dialog, sends links on a
 * fixed portal host to openLinkInApp, and opens any other link with an ACTION_VIEW intent. It also
 * reports page start and finish to the optional loaderListener. loadData adds a fixed API base
 * URL, and loadDataWithBaseURL picks the story or article stylesheet from inStory, tinting the
 * text with the universe colour in story mode.
 */
package com.capgemini.oscar.ui.scroll

import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ui.definition.DefinitionFragment
import app.ui.common.Universe
import app.web.view.HtmlWebView
import app.ui.util.openLinkInApp
import app.ui.util.unwrapActivity

class LinkScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HtmlWebView(context, attrs, defStyleAttr) {

    var loaderListener: LoaderListener? = null
    var inStory = false
    var universe: Universe? = null

    interface LoaderListener {
        fun onLoadingChanged(loading: Boolean)
    }

    /**
     * A URL counts as a keyword link when it contains the fixed marker anywhere in its text.
     */
    private fun isKeywordUrl(url: String) = url.contains("cxo-keywords-definitions")

    private fun isEngageUrl(url: String): Boolean {
        // URLs with no host give a null host, which never matches the portal host.
        val u = Uri.parse(url)
        val host = u.host
        return host == "portal.example"
    }

    init {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    try {
                        val newFragment: DefinitionFragment
                        if (isKeywordUrl(url)) {
                            newFragment = DefinitionFragment.newInstance(url)
                            newFragment.show((unwrapActivity(context) as AppCompatActivity).supportFragmentManager, newFragment.tag)
                        } else {
                            if (isEngageUrl(url)) {
                                openLinkInApp(context, url)
                            } else {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                        }
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                }
                // Returning true for every URL, null included, keeps the WebView from navigating
                // itself. Failures, such as no activity for the intent or a context that does not
                // unwrap to an AppCompatActivity, are only logged.
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loaderListener?.onLoadingChanged(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loaderListener?.onLoadingChanged(false)

            }
        }

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

    }

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        loadDataWithBaseURL("https://api.example/api/2/", data, mimeType, encoding, null)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        val modifiedData: String
        if (inStory) {
            // universe must be set whenever inStory is true, or the !! throws. The mask drops
            // alpha: 0xFF00A0FF gives 0xA0FF, hex "a0ff", padded to "#00a0ff".
            val hex = Integer.toHexString(universe!!.resolvePrimaryColor(context) and 0xffffff)
            var text = "#" + hex.padStart(6, '0')

            text = "$data<style type=\"text/css\">body{color: $text;}"

            modifiedData = "<meta name=\"viewport\" content=\"width=device-width\"> <style>\"word-wrap: break-word;\"</style><link rel='stylesheet' type='text/css' href='file:///android_asset/css/story.css' />" + text
        } else {
            modifiedData = "<meta name=\"viewport\" content=\"width=device-width\"> <style>\"word-wrap: break-word;\"</style><link rel='stylesheet' type='text/css' href='file:///android_asset/css/simple_article.css' />$data"
        }
        // Both branches end up inside a full html and body wrapper, with the viewport meta tag and
        // stylesheet link placed before the content.
        super.loadDataWithBaseURL(baseUrl, "<html><body>$modifiedData</body></html>", mimeType, encoding, historyUrl)
    }

}
