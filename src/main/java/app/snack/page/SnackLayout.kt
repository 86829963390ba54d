package app.snack.page

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.ixvenia.ui.TapZoneHandler

class SnackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var ixveNia: IxveNia<*>? = null
    private val touchHandler: TapZoneHandler
    private var touchEnabled: Boolean

    /**
     * The left and right tap zones call the page's callback as dismissed and shown. Nothing
     * happens while ixveNia is null.
     */
    init {
        touchHandler = TapZoneHandler(
            onPreviousTap = { ixveNia?.snackCallback?.onSnackDismissed() },
            onNextTap = { ixveNia?.snackCallback?.onSnackShown() }
        )
        touchEnabled = true
    }

    /**
     * Tap zones only see the event while touch is enabled and there are no unread items. The event
     * counts as handled if either the frame or the zone handler took it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!touchEnabled) return super.onTouchEvent(event)

        // Tap zones are disabled while the page has unread items
        ixveNia?.unreadCount?.takeIf { it > 0 }?.let { return super.onTouchEvent(event) }

        val handled = super.onTouchEvent(event)
        val tapped = event?.let { touchHandler.onTouch(this, it) } ?: false
        return handled || tapped
    }
}
