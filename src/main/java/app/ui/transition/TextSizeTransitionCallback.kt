/*
 * Sets the text size of shared AppCompatTextView elements during a transition. It applies
 * startTextSize when the transition begins and endTextSize when it ends, then measures the view
 * without constraints and lays it out at its new natural size. Other shared views are left
 * untouched.
 */
package app.ui.transition

import android.app.SharedElementCallback
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat

class TextSizeTransitionCallback(private val startTextSize: Float, private val endTextSize: Float) : SharedElementCallback() {
    override fun onSharedElementStart(sharedElementNames: List<String>, sharedElements: List<View>, sharedElementSnapshots: List<View>) {
        sharedElements.forEach { view ->
            if (view is AppCompatTextView) {
                // Pixel units keep the size exact, whatever the device's font scale.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize)
            }
        }
    }

    override fun onSharedElementEnd(sharedElementNames: List<String>, sharedElements: List<View>, sharedElementSnapshots: List<View>) {
        sharedElements.forEach { view ->
            if (view is AppCompatTextView) {
                // Apply the final text size, then re-measure and resize the view to fit it.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, endTextSize)
                // UNSPECIFIED specs with size 0 let the text report its natural width and height,
                // unlimited by the parent.
                view.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val measuredWidth = view.measuredWidth
                var extraWidth = 0
                val params = view.layoutParams
                if (params is ViewGroup.MarginLayoutParams) {
                    extraWidth = MarginLayoutParamsCompat.getMarginStart(params)
                }
                // The start margin lies outside the view's bounds (already reflected in left), so
                // the view keeps its full measured width.
                val availableWidth = measuredWidth
                val measuredHeight = view.measuredHeight
                // Layout keeps the top-left corner fixed and moves the right and bottom edges; for
                // example, left 20 with measured width 150 gives right 170.
                view.layout(view.left, view.top, view.left + availableWidth, view.top + measuredHeight)
            }
        }
    }
}
