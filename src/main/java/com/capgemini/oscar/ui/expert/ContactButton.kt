/*
 * Shows an icon next to underlined text, inflating the contact_button layout into this
 * LinearLayout and hiding the whole view whenever its text is null or empty. XML attributes are
 * read once in init to set the icon, tint, replacement text and text. Later assignments to image,
 * colorFilter or text refresh the inner views through their setters. finalText must be set before
 * text, because the text setter reads it only at that moment.
 */
package com.capgemini.oscar.ui.expert

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.capgemini.oscar.R
import androidx.core.view.ViewCompat

class ContactButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These views are looked up lazily, so the first access must come after the addView in init;
     * every setter below relies on that.
     */
    private val iconImageView: AppCompatImageView by lazy { findViewById(R.id.icon_image_view) }
    private val contactTextView: AppCompatTextView by lazy { findViewById(R.id.contact_text_view) }

    /**
     * Text displayed
     */
    var text: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                // When finalText is set it is what appears on screen, while field still keeps
                // value; the underline covers the whole string, e.g. indices 0 to 9 for a
                // nine-character text.
                val text = SpannableString(finalText ?: value)
                text.setSpan(UnderlineSpan(), 0, text.length, 0)
                contactTextView.text = text
                visibility = View.VISIBLE
            }
        }

    /**
     * Image id
     */
    @DrawableRes
    var image = R.drawable.ic_action_phone
        set(value) {
            field = value
            updateIcon()
        }

    /**
     * Text shown instead of [text] when set
     */
    var finalText: String? = null

    /**
     * Icon image color filter
     */
    @ColorInt
    private var colorFilter: Int? = null
        set(value) {
            field = value
            updateIcon()
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.contact_button, this, false)
        addView(view)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactButton)
        // Styleable entries are read by position: 2 is the icon, 0 the tint, 1 the replacement
        // text and 3 the text; finalText is assigned before text so the text setter can use it.
        image = typedArray.getResourceId(2, R.drawable.ic_action_phone)
        // getColor falls back to 0, so colorFilter is non-null from here on and updateIcon sets a
        // tint list on every call.
        colorFilter = typedArray.getColor(0, 0)
        finalText = typedArray.getText(1)?.toString()
        text = typedArray.getText(3)?.toString()
        typedArray.recycle()
    }

    fun updateIcon() {
        iconImageView.setImageResource(image)
        colorFilter?.let {
            ViewCompat.setBackgroundTintList(iconImageView, ColorStateList.valueOf(it))
        }
    }
}
