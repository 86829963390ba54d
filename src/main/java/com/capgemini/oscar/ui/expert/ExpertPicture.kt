/*
 * Inflates expert_picture and forwards status, image URL and language to its child views: the
 * picture, the ExpertAvailability badge and the ExpertLanguage label. Each setter stores the value
 * and hands it to the matching child, so no state is kept beyond the backing fields.
 */
package com.capgemini.oscar.ui.expert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility
import com.capgemini.oscar.ui.image.Image

class ExpertPicture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: Image by lazy { findViewById(R.id.expert_image_view) }
    private val expertAvailability: ExpertAvailability by lazy { findViewById(R.id.expert_availability) }
    private val languageTextView: ExpertLanguage by lazy { findViewById(R.id.expert_language) }

    /**
     * Expert status
     */
    var status: EnumTypeExpertDisponibility? = null
        set(value) {
            field = value
            expertAvailability.status = value
        }

    /**
     * Expert image URL
     */
    var imageUrl: String? = null
        set(value) {
            field = value
            imageView.imageUrl = value
        }

    /**
     * Expert language
     */
    var language: String? = null
        set(value) {
            field = value
            languageTextView.text = value
            // ExpertLanguage first sets its own visibility from the text, and this overrides it,
            // so a null or empty language leaves the label INVISIBLE, still taking its space,
            // rather than GONE.
            if (value.isNullOrEmpty()) {
                languageTextView.visibility = View.INVISIBLE
            } else {
                languageTextView.visibility = View.VISIBLE
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.expert_picture, this, false)
        addView(view)

        // This is set right after addView, because the lazy lookup needs the inflated layout.
        imageView.placeholderIfFailResource = R.drawable.default_expert_60
    }
}
