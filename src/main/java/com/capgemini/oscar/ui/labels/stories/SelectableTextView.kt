/*
 * A FrameLayout that inflates a selectable cell into itself. It shows titleText in the title view,
 * and shows the stroke behind it only while checked is true.
 */
package com.capgemini.oscar.ui.labels.stories

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.CardFooterBinding as CellSimpleSelectableBinding
import com.capgemini.oscar.R

class SelectableTextView : FrameLayout {
    private val binding: CellSimpleSelectableBinding

    var titleText: String? = null
        set(value) {
            field = value
            // Null is shown as empty text.
            binding.newsTitleTextView.setText(value ?: "")
        }
    var checked: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.backgroundStroke.setVisibility(View.VISIBLE)
            } else {
                binding.backgroundStroke.setVisibility(View.GONE)
            }
        }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With this as root, the layout is attached here and this view is returned, so bind looks
        // up the child views inside it.
        val root = FrameLayout.inflate(context, R.layout.cell_simple_selectable, this)
        binding = CellSimpleSelectableBinding.bind(root)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

}
