/*
 * A tab made of a title label and an underline, inflated into this LinearLayout. Setting title
 * updates the label text. Setting activeTab switches between the active style (active color, bold
 * font, colored underline fading in) and the inactive style (inactive color, another font,
 * underline fading out).
 */
package app.ui.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.TitleDividerBinding as UiPortfolioTabBinding
import app.ui.bindings.fadeIn
import app.ui.bindings.fadeOut
import com.capgemini.oscar.R

class TabView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing true attaches the inflated views directly as children of this layout.
     */
    private val binding = UiPortfolioTabBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.tabTitle.text = value
        }
    /**
     * The initial false does not run the setter, so no style is applied until activeTab is first
     * assigned.
     */
    var activeTab: Boolean = false
        set(value) {
            field = value
            if (value) applyActiveStyle()
            else applyInactiveStyle()
        }

    fun applyActiveStyle() {
        binding.tabTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_active))
        binding.tabTitle.typeface = ResourcesCompat.getFont(context, R.font.oscar_font_bold)
        binding.underline.setBackgroundColor(ContextCompat.getColor(context, R.color.tab_active))
        binding.underline.fadeIn()
    }

    fun applyInactiveStyle() {
        binding.tabTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_inactive))
        binding.tabTitle.typeface = ResourcesCompat.getFont(context, R.font.mulish_bold)
        // The underline keeps its last color and only fades out.
        binding.underline.fadeOut()
    }
}
