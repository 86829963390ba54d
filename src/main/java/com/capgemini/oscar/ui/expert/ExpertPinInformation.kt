/*
 * Shows an icon, a title and a text, inflated from expert_pin_information and laid out along the
 * orientation given to this LinearLayout. The show methods fill the title and text for a location,
 * a language, or a time and location pair, and the bind methods only delegate to them. The text
 * and titleText setters both set the whole view's visibility, so whichever is assigned last
 * decides whether the view is shown.
 */
package com.capgemini.oscar.ui.expert

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.capgemini.oscar.R

class ExpertPinInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconImageView: AppCompatImageView by lazy { findViewById(R.id.icon_image_view) }
    private val contactTitleTextView: AppCompatTextView by lazy { findViewById(R.id.contact_title_text_view) }
    private val contactTextView: AppCompatTextView by lazy { findViewById(R.id.contact_text_view) }
    private val areaContent: LinearLayout by lazy { findViewById(R.id.area_content) }

    /**
     * Text displayed
     */
    var text: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                contactTextView.text = value
                visibility = View.VISIBLE
            }
        }

    /**
     * Title text displayed
     */
    var titleText: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                contactTitleTextView.text = value
                visibility = View.VISIBLE
            }
        }

    /**
     * Image background
     */
    @DrawableRes
    var image: Int = R.drawable.rounder_background
        set(value) {
            field = value
            // The drawable goes on the icon's background, not its image source.
            iconImageView.setBackgroundResource(field)
        }

    fun showLocation(location: String?) {
        if (location.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        // The title view stays hidden after this; only showTimeAndLocation makes it visible again.
        contactTitleTextView.visibility = View.GONE
        text = location
    }

    fun showLanguage(language: String?) {
        if (language.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        // This leaves the title view's own visibility unchanged, so a title hidden by showLocation
        // stays hidden.
        titleText = context.getString(R.string.expert_language)
        text = language
    }

    fun bindInfo(info: String?) = showLocation(info)

    fun bindPin(pin: String?) = showLanguage(pin)

    fun bindPinPair(time: String?, location: String?) = showTimeAndLocation(time, location)

    fun showTimeAndLocation(time: String?, location: String?) {

        if (location.isNullOrBlank() && time.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        // At least one value is non-blank at this point, so a setter called below makes the whole
        // view visible; e.g. time "10h" with a blank location shows only the availability text.
        if (location.isNullOrBlank()) {
            contactTitleTextView.visibility = View.GONE
        } else {
            contactTitleTextView.visibility = View.VISIBLE
            titleText = location
        }
        if (time.isNullOrBlank()) {
            contactTextView.visibility = View.GONE
        } else {
            contactTextView.visibility = View.VISIBLE
            text = context.getString(R.string.availability, time)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.expert_pin_information, this, false)
        addView(view)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpertPinInformation)
        image = typedArray.getResourceId(R.styleable.ExpertPinInformation_image_icon, R.drawable.rounder_background)
        typedArray.recycle()

        // orientation already holds what the LinearLayout constructor read from attrs, so the
        // inner area follows the XML setting.
        areaContent.orientation = orientation
        // Both text views share this one params object, and its margins are raw pixels: 20 on top
        // when vertical, or 10 on the left when horizontal, where the text is also cut to one line
        // with an end ellipsis.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (orientation == VERTICAL) {
            params.setMargins(0, 20, 0, 0)
        } else {
            params.setMargins(10, 0, 0, 0)
            contactTextView.maxLines = 1
            contactTextView.ellipsize = TextUtils.TruncateAt.END
        }
        contactTextView.layoutParams = params
        contactTitleTextView.layoutParams = params
    }
}
