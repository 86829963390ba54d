/*
 * Shows the drawable tied to an expert's availability status as this image view's background,
 * refreshed each time status is assigned.
 */
package com.capgemini.oscar.ui.expert

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.capgemini.oscar.api.models.expert.EnumTypeExpertDisponibility

class ExpertAvailability @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Expert status
     */
    var status: EnumTypeExpertDisponibility? = null
        set(value) {
            field = value
            updateBackground()
        }

    fun updateBackground() {
        // A null status, or a status with no icon, clears the background.
        status?.icon?.let { setBackgroundResource(it) } ?: setBackground(null)
    }
}
