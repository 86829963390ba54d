/*
 * Shows a title label and a content label whose text passes through parseHtml, and forwards a
 * universe to both labels. The universe and both label holders are lateinit, so each must be
 * assigned before universe is read or before title, content or refreshLabels are used; otherwise
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui.bullets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.capgemini.oscar.ui.labels.stories.Label

import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.ui.util.parseHtml

class TitledContentView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), UniverseAware {
    private lateinit var currentUniverse: Universe
    override var universe: Universe
        get() = currentUniverse
        set(value) {
            currentUniverse = value
            refreshLabels()
        }
    private lateinit var titleLabelLazy: Lazy<Label>
    private lateinit var contentLabelLazy: Lazy<Label>
    /**
     * Null leaves the label unchanged; non-null text is parsed and made visible.
     */
    var title: String? = null
        set(value) {
            field = value
            value?.let {
                titleLabel.text = value.parseHtml()
                titleLabel.visibility = View.VISIBLE
            }
        }
    var content: String? = null
        set(value) {
            field = value
            value?.let {
                contentLabel.text = value.parseHtml()
                contentLabel.visibility = View.VISIBLE
            }
        }
    private val titleLabel: Label
        get() = titleLabelLazy.value

    private val contentLabel: Label
        get() = contentLabelLazy.value

    fun refreshLabels() {
        listOf(titleLabel, contentLabel).forEach { it.universe = universe }
    }
}
