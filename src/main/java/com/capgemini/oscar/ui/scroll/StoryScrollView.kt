/*
 * An HTML web view for story text. It turns plain line breaks into HTML breaks, wraps the result
 * in the story stylesheet page and colours body text with the current universe's primary colour.
 * Setting universe reapplies the transparent background. Touch handling tracks whether a gesture
 * is scrolling: only MOVE events reach the WebView's own handler, UP is always consumed, and every
 * other action returns the scrolling flag.
 */
package com.capgemini.oscar.ui.scroll

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.web.view.HtmlWebView

class StoryScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HtmlWebView(context, attrs, defStyleAttr), UniverseAware {

    override var universe = Universe.CULTURE
        set(value) {
            field = value
            applyBackground()
        }

    private fun applyBackground() {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }


    var scrolling = false
    var activePointerId = -1

    override fun loadData(data: String, mimeType: String?, encoding: String?) {
        loadDataWithBaseURL("https://api.example/api/2/", data, mimeType, encoding, null)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        // turn line breaks into HTML breaks
        var str = data
        // "\n\t" must be replaced before "\n". That way "a\n\tb" becomes "a<br/>b", whereas the
        // reverse order would leave "a<br/>\tb".
        str = str.replace("\n\t", "<br/>")
        str = str.replace("\n", "<br/>")

        // Alpha is masked off and the hex is padded to six digits, so 0x00000F gives "f" and then
        // "#00000f".
        val hex = Integer.toHexString(universe.resolvePrimaryColor(context) and 0xffffff).padStart(6, '0')
        var text = "#$hex"
        text = "$str<style type=\"text/css\">body{color: $text;}"

        val modifiedData = "<meta name=\"viewport\" content=\"width=device-width\"> <style>\"word-wrap: break-word;\"</style><link rel='stylesheet' type='text/css' href='file:///android_asset/css/story.css' />" + text
        super.loadDataWithBaseURL(baseUrl, "<html><body>$modifiedData</body></html>", mimeType, encoding, historyUrl)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {

            // UP is consumed without reaching the WebView handler, and scrolling keeps its value
            // until the next DOWN or CANCEL.
            MotionEvent.ACTION_UP -> {
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                Timber.tag("StoryScrollView").d("CANCEL")
                scrolling = false
            }

            MotionEvent.ACTION_DOWN -> {
                Timber.tag("StoryScrollView").d("DOWN")
                val pointerIndex: Int
                activePointerId = event.getPointerId(0)
                scrolling = false
                pointerIndex = event.findPointerIndex(activePointerId)
                // A negative index means the pointer was not found. Otherwise DOWN falls through
                // and returns scrolling, which was just set to false.
                if (pointerIndex < 0) {
                    return false
                }
                event.getY(pointerIndex)

            }

            MotionEvent.ACTION_MOVE -> {
                Timber.tag("StoryScrollView").d("MOVE")
                // activePointerId is still -1 only if no DOWN has been seen. In that case the MOVE
                // is passed on without marking the gesture as scrolling.
                if (activePointerId == -1) {
                    return super.onTouchEvent(event)
                }
                scrolling = true
                return super.onTouchEvent(event)
            }
        }

        // Reached by CANCEL, by a DOWN whose pointer was found, and by actions not listed above,
        // such as extra pointer events.
        return scrolling
    }

}
