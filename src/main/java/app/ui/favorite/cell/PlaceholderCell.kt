/*
 * Shows a fixed placeholder layout inside a frame.
 */
package app.ui.favorite.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.capgemini.oscar.R

class PlaceholderCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as root with attachToRoot false gives the view FrameLayout params, and
        // addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.placeholder_view, this, false)
        addView(view)
    }
}
