/*
 * Shows one profile row inflated from view_profile_entry, with an icon, a name, an optional
 * subtitle, a total text and a trailing arrow. Each public property setter writes straight to its
 * child view, so values can come from XML attributes in init or from code at any later time. The
 * icon tint comes from the private color, and both the image and color setters reapply it. Child
 * views are looked up lazily, so none may be touched before init has inflated the layout.
 */
package com.capgemini.oscar.ui.profile

import timber.log.Timber
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.capgemini.oscar.R

class ProfileSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconImageView by lazy { findViewById<AppCompatImageView>(R.id.iconImageView) }
    private val arrowImageView by lazy { findViewById<AppCompatImageView>(R.id.arrowImageView) }
    private val nameTextView by lazy { findViewById<AppCompatTextView>(R.id.nameTextView) }
    private val subTitleTextView by lazy { findViewById<AppCompatTextView>(R.id.subTitleTextView) }
    private val totalTextView by lazy { findViewById<AppCompatTextView>(R.id.totalTextView) }
    private var color = ContextCompat.getColor(context, R.color.colorPrimary)
        set(value) {
            field = value
            ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(field))
        }

    var name: String? = null
        set(value) {
            field = value
            nameTextView.text = value
        }

    var subTitle: String? = null
        set(value) {
            // A null subtitle hides the second line instead of clearing its text, and the stored
            // value stays as it was.
            if (value != null) {
                field = value
                subTitleTextView.text = value
                subTitleTextView.visibility = View.VISIBLE
            } else {
                subTitleTextView.visibility = View.GONE
            }
        }

    var total: String? = null
        set(value) {
            field = value
            totalTextView.text = value
        }

    var image: Int = R.drawable.ic_heart_24dp
        set(value) {
            field = value
            // An id with no drawable, such as the -1 used when the image attribute is absent,
            // makes getDrawable throw; the catch hides the icon and logs the error so construction
            // goes on.
            try {
                iconImageView.visibility = View.VISIBLE
                iconImageView.setImageDrawable(ContextCompat.getDrawable(context, value))
                ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(color))
            } catch (e: Exception) {
                iconImageView.visibility = View.GONE
                Timber.e(e)
            }
        }

    init {
        // The layout is inflated without attaching and then added, so it becomes this
        // LinearLayout's child before any lazy lookup runs.
        LayoutInflater.from(context).inflate(R.layout.view_profile_entry, this, false).also { addView(it) }
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProfileSection)

        image = ta.getResourceId(R.styleable.ProfileSection_image, -1)
        // This is set after image, so the icon first gets the default tint and is then re-tinted
        // with the attribute color.
        color = ta.getColor(R.styleable.ProfileSection_imageColor, color)

        name = ta.getString(R.styleable.ProfileSection_name)
        subTitle = ta.getString(R.styleable.ProfileSection_subTitle)

        setHasArrow(ta.getBoolean(R.styleable.ProfileSection_hasArrow, true))
        ta.recycle()
        // This gives the layout editor preview a visible label.
        if (isInEditMode) {
            name = "Profile Entry"
        }
    }

    private fun setHasArrow(value: Boolean) {
        // INVISIBLE, unlike GONE, keeps the space the arrow takes in the layout.
        arrowImageView.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}
