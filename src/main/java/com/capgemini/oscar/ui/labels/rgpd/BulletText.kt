/*
 * A horizontal row of a fixed bullet character and a wrapping text view, styled alike, whose text,
 * color and pixel text size come from XML attributes and can be changed later through properties.
 * The constructor builds both children before it reads the attributes, because the property
 * setters write straight into them.
 */
package com.capgemini.oscar.ui.labels.rgpd

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.capgemini.oscar.R

class BulletText : LinearLayout {
    /**
     * The initializer does not run the setter, so the constructor's assignment is what first fills
     * the text view.
     */
    var text: String? = ""
        set(value) {
            field = value
            textView.text = value
        }

    var color: Int = ContextCompat.getColor(context, R.color.light_font_color)
        set(value) {
            field = value
            bullet?.setTextColor(value)
            textView.setTextColor(value)
        }

    /**
     * This size is in pixels, not sp, because the setter uses COMPLEX_UNIT_PX. The default is
     * therefore 16 px, and it reaches the view only once the constructor assigns it.
     */
    var textSize: Int = 16 //default value
        set(size) {
            field = size
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        }

    private lateinit var textView: AppCompatTextView
    private lateinit var bullet: AppCompatTextView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        isBaselineAligned = false
        createBullet()
        createTextView()
        //custom attribute
        val a = context.obtainStyledAttributes(attrs, R.styleable.BulletText)
        // Styleable indices are 1 for text, 0 for color and 2 for size, and a missing text
        // attribute yields null.
        text = a.getString(1)
        color = a.getColor(0, color)
        textSize = a.getDimensionPixelSize(2, textSize)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun createBullet() {
        bullet = AppCompatTextView(context)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bullet.layoutParams = layoutParams
        bullet.setTextAppearance(R.style.TextAppearance_Bulleted)
        bullet.setLineSpacing(0f, 1.5f)
        bullet.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_regular)
        bullet.setText(R.string.bullet_text_bullet)
        bullet.includeFontPadding = false
        // Set after the text appearance so that this fixed 22sp wins over whatever size the style
        // gives.
        bullet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        addView(bullet, 0)
    }

    private fun createTextView() {
        val marginStart = context.resources.getDimensionPixelSize(R.dimen.bullet_text_spacing)
        textView = AppCompatTextView(context)
        // Zero width with weight 1 gives the text all the width left after the bullet, so long
        // text wraps beside it.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
        params.marginStart = marginStart
        textView.layoutParams = params
        textView.setTextAppearance(R.style.TextAppearance_Bulleted)
        textView.setLineSpacing(0f, 1.5f)
        textView.typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_regular)
        addView(textView, 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestLayout()
    }

}
