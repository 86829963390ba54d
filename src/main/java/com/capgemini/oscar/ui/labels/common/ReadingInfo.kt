/*
 * Inflated row that shows a relative date and a formatted reading duration, with an icon and a dot
 * between them. Child views are looked up lazily, so they resolve against the layout inflated in
 * init. setUniverse chooses between two colour modes. When enabled, the current universe is passed
 * to each child and its primary colour tints the dot and icon; otherwise every part uses dark
 * graphite. Changing universe while the mode is off only stores the value for later.
 */
package com.capgemini.oscar.ui.labels.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.bindings.getRelativeDaysAgo
import app.ui.format.formatDuration
import com.capgemini.oscar.R
import com.capgemini.oscar.ui.image.Logo
import com.capgemini.oscar.ui.labels.stories.Label
import java.util.Date

class ReadingInfo @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), UniverseAware {

    /**
     * Uses the same id as contentImage, typed as a plain view for visibility changes.
     */
    private val imageReadingTime: View by lazy {
        findViewById<View>(R.id.reading_time_image)
    }

    private val contentTextReadingTime: Label by lazy {
        findViewById<Label>(R.id.text_reading_time)
    }
    private val contentTextDate: Label by lazy {
        findViewById<Label>(R.id.text_date)
    }
    private val contentImage: Logo by lazy {
        findViewById<Logo>(R.id.reading_time_image)
    }
    private val dotView: Logo by lazy {
        findViewById<Logo>(R.id.dot)
    }

    private var universeEnabled: Boolean = false

    override var universe: Universe = Universe.CULTURE
        set(value) {
            field = value
            if (universeEnabled) {
                applyColors()
            }
        }

    /**
     * Property initial values don't run the setter, so the labels keep their inflated contents
     * until a value is assigned. Null hides the whole row, not just the date label.
     */
    var date: Date? = Date()
        set(value) {
            field = value
            if (value == null) {
                visibility = View.GONE
            } else {
                this.contentTextDate.text =
                        value.getRelativeDaysAgo(context)
            }

        }

    var readingTime: Int? = 150
        set(value) {
            field = value
            // Only the reading-time text and its icon are toggled here, and the date and dot are
            // left as they are.
            if (value == null) {
                this.contentTextReadingTime.visibility = View.GONE
                this.imageReadingTime.visibility = View.GONE
            } else {
                this.contentTextReadingTime.visibility = View.VISIBLE
                this.imageReadingTime.visibility = View.VISIBLE
                this.contentTextReadingTime.text =
                        value.formatDuration()
            }

        }

    init {
        inflate(context, R.layout.reading_info, this)
        // Runs while universeEnabled is still false, so the initial look is the dark graphite one.
        applyColors()
    }

    fun setUniverse(universeEnabled: Boolean) {
        this.universeEnabled = universeEnabled
        applyColors()
    }

    private fun applyColors() {
        if (universeEnabled) {
            listOf(contentTextDate, contentTextReadingTime, contentImage, dotView)
                    .forEach {
                        it.universe = universe
                    }
            dotView.setColorFilter(universe.resolvePrimaryColor(context))
            contentImage.setColorFilter(universe.resolvePrimaryColor(context))
        } else {
            contentTextDate.setTextColor(ContextCompat.getColor(context, R.color.dark_graphite))
            contentTextReadingTime.setTextColor(ContextCompat.getColor(context, R.color.dark_graphite))
            dotView.setColorFilter(ContextCompat.getColor(context, R.color.dark_graphite))
            contentImage.setColorFilter(ContextCompat.getColor(context, R.color.dark_graphite))
        }
    }

    /**
     * Hides the date and its separating dot together, so the row shows only the reading time.
     */
    fun setDigDeep(isDigDeep: Boolean) {
        if (isDigDeep) {
            contentTextDate.visibility = View.GONE
            dotView.visibility = View.GONE
        } else {
            contentTextDate.visibility = View.VISIBLE
            dotView.visibility = View.VISIBLE
        }
    }

}
