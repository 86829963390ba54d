/*
 * Renders the HTML string assigned to text, without padding or focus and with only vertical
 * scrolling.
 */
package app.web.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A specialized WebView for displaying html content
 */
open class HtmlWebView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
  /**
   * HTML content
   */
  var text = ""
    set(value) {
      field = value
      // Every assignment reloads the whole page.
      loadData(field, "text/html", "UTF-8")
    }

  init {
    // Together these zoom the page out so its wide viewport fits the view's width.
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    super.setPadding(0, 0, 0, 0)
    isFocusable = false
    isFocusableInTouchMode = false
    isVerticalScrollBarEnabled = true
    isHorizontalScrollBarEnabled = false
  }
}
