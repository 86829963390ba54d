/*
 * A row with a sign label and a text label that both follow the view's universe. Init inflates the
 * layout directly into this row and pushes the default universe to the labels.
 */
package app.ui.bullets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.capgemini.oscar.R
import com.capgemini.oscar.ui.labels.stories.Label

import app.ui.common.Universe
import app.ui.common.UniverseAware

class TypedLabelRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), UniverseAware {
    private val typeLabel by lazy { findViewById<Label>(R.id.typeLabel) }
    private val textLabel by lazy { findViewById<Label>(R.id.textLabel) }
    override var universe = Universe.CULTURE
        set(value) {
            field = value
            refreshLabels()
        }
    /**
     * True shows "+" and false shows "-". Init does not apply the defaults of type or text, so the
     * labels keep their layout text until these are assigned.
     */
    var type = false
        set(value) {
            field = value
            if (value) {
                typeLabel.text = "+"
            } else {
                typeLabel.text = "-"
            }
        }
    var text = "Item is ready"
        set(value) {
            field = value
            textLabel.text = value
        }

    init {
        inflate(context, R.layout.layout_typed_label_row, this)
        refreshLabels()
    }

    fun refreshLabels() {
        listOf(typeLabel, textLabel).forEach { it.universe = universe }
    }
}
