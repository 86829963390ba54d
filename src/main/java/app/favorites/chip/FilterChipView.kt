/*
 * A text view styled as a filter chip. Construction sets the font, a 14sp text size and the
 * padding, then paints the colors. Assigning isActive repaints the background, switching between
 * the active and tab-content colors. The text color is the same in both states.
 */
package app.favorites.chip

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.bindings.ViewUtils
import com.capgemini.oscar.R

class FilterChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The initial false is written straight to the field without running the setter, so init calls
     * updateColors itself.
     */
    var isActive = false
        set(value) {
            field = value
            updateColors()
        }

    private val horizontalPadding = ViewUtils.dpToPx(11, context)
    private val verticalPadding = ViewUtils.dpToPx(3, context)

    /**
     * Runs after the padding fields above are initialised. If this block were placed earlier,
     * applyTextStyle would read both paddings as 0.
     */
    init {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        applyTextStyle()
        updateColors()
    }

    private fun updateColors() {
        val textColor = ContextCompat.getColor(context, R.color.chip_text_color)
        val backgroundColor = if (isActive) {
            ContextCompat.getColor(context, R.color.chip_active_bg)
        } else {
            ContextCompat.getColor(context, R.color.tab_content_bg)
        }
        setBackgroundColor(backgroundColor)
        setTextColor(textColor)
    }

    private fun applyTextStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
