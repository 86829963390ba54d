/*
 * A vertical block of body text clipped to maxLines, with a "more"/"less" toggle and a divider
 * under it. The three child views are created once in init and kept in fields. They are removed on
 * detach and added back on attach. Expanding and collapsing animate the summary's maxHeight
 * between the measured heights of the two line limits. After a 500 ms delay, an ellipsis check
 * decides whether the toggle and divider are shown.
 */
package com.capgemini.oscar.ui.labels.industries

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.util.checkEllipsized
import app.ui.bindings.setTextOrHide
import com.capgemini.oscar.R

class TextMoreLessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var summaryView: AppCompatTextView? = null

    private var moreButton: AppCompatTextView? = null

    private var footerLayout: FrameLayout? = null

    /**
     * This is the configured collapsed limit. The toggle compares the summary's current maxLines
     * with it to tell whether the text is collapsed.
     */
    var maxLines: Int = 4
        set(value) {
            field = value
            summaryView?.maxLines = value
        }

    /**
     * The text is collapsed first so that new text starts at the configured limit. It is then set
     * or hidden, and the toggle's visibility is worked out again.
     */
    var text: String? = null
        set(value) {
            field = value
            collapse()
            summaryView?.setTextOrHide(value)
            updateVisibility()
        }

    /**
     * The initializer stores black without running the setter. The setter runs first in init,
     * after the children exist.
     */
    private var color: Int = ContextCompat.getColor(context, R.color.black)
        set(value) {
            field = value
            applyColor()
        }

    /**
     * This is read only by updateVisibility, to skip the ellipsis check while the text is fully
     * open.
     */
    private var expanded: Boolean = false

    init {
        orientation = LinearLayout.VERTICAL

        addSummaryView()
        addMoreButton()
        addFooterLayout()

        val a = context.obtainStyledAttributes(attrs, R.styleable.TextMoreLessView)
        // The styleable is read by index: the first attribute is the line limit and the second is
        // the colour. Both setters push the values into the children.
        maxLines = a.getInt(0, 4)
        color = a.getColor(1, color)
        a.recycle()
    }


    /**
     * Gets the target height by applying the new line limit and measuring at the current width
     * with unbounded height. It then animates maxHeight from the old measured height to that
     * target over 300 ms.
     */
    private fun animateMaxLines(view: TextView, lines: Int) {
        val startHeight: Int = view.measuredHeight
        view.maxLines = lines
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val endHeight: Int = view.measuredHeight
        val animator: ObjectAnimator =
            ObjectAnimator.ofInt(view, "maxHeight", startHeight, endHeight)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Setting maxHeight replaces the line-based limit in TextView, so the line limit
                // is applied again once the animation reaches its target.
                if (view.maxHeight == endHeight) {
                    view.maxLines = lines
                }
                invalidate()
            }
        })
        animator.setDuration(300).start()
    }

    private fun addSummaryView() {
        summaryView = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setTextAppearance(R.style.XSBodyCopy)
            setLineSpacing(0f, 1.5f)
            visibility = View.GONE
            ellipsize = TextUtils.TruncateAt.END
            this.maxLines = this@TextMoreLessView.maxLines
        }

        applyColor()

        addView(summaryView)
    }

    private fun addMoreButton() {
        moreButton = AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                val top = resources.getDimensionPixelSize(R.dimen.element_space_3)
                setMargins(0, top, 0, 0)
                // Inside this block, setPadding resolves to the text view, not to the params. The
                // toggle therefore gets a top margin plus equal top and bottom padding.
                setPadding(0, top, 0, top)
            }
            visibility = View.GONE

            setTextAppearance(R.style.XSBodyCopy)
            typeface = ResourcesCompat.getFont(context, R.font.suisseintl_bold)

            setOnClickListener {
                // A limit equal to the configured one counts as collapsed, so a tap expands the
                // text to Integer.MAX_VALUE. Any other value collapses it.
                if (summaryView?.maxLines == this@TextMoreLessView.maxLines) {
                    expanded = true
                    summaryView?.run {
                        animateMaxLines(this, Integer.MAX_VALUE)
                    }
                    moreButton?.setText(R.string.less)
                } else {
                    collapse()
                }
            }
            setText(R.string.more)
        }
        addView(moreButton)
    }

    private fun addFooterLayout() {
        footerLayout = FrameLayout(context).apply {
            val height = resources.getDimensionPixelSize(R.dimen.horizontal_divider_height)
            val width = resources.getDimensionPixelSize(R.dimen.horizontal_divider_width)
            layoutParams = LayoutParams(width, height)
            visibility = View.GONE
            setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            requestLayout()
        }
        addView(footerLayout)
    }

    private fun collapse() {
        expanded = false
        summaryView?.run {
            animateMaxLines(this, this@TextMoreLessView.maxLines)
        }
        moreButton?.setText(R.string.more)
    }

    private fun updateVisibility() {
        // The toggle first follows the summary's visibility, so hidden text also hides the toggle.
        moreButton?.visibility = summaryView?.visibility ?: View.GONE
        if (summaryView?.visibility == View.VISIBLE && !expanded) {
            // Once the summary is laid out, show the toggle only if it is needed
            summaryView?.postDelayed({
                summaryView?.run {
                    checkEllipsized(this) {
                        moreButton?.visibility = if (it) View.VISIBLE else View.GONE
                        footerLayout?.visibility = moreButton?.visibility ?: View.GONE
                    }
                }
            }, 500L)
        }
        // The divider follows the toggle at once. The delayed check may later change both.
        footerLayout?.visibility = moreButton?.visibility ?: View.GONE
    }

    private fun applyColor() {
        summaryView?.setTextColor(color)
        moreButton?.setTextColor(color)
        footerLayout?.setBackgroundColor(color)
    }


    /**
     * Restores the children removed on detach, in their original order. The childCount check stops
     * the first attach after init from adding them twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (childCount == 0) {
            summaryView?.let { addView(it) }
            moreButton?.let { addView(it) }
            footerLayout?.let { addView(it) }
        }
    }

    override fun onDetachedFromWindow() {
        removeAllViews()
        super.onDetachedFromWindow()
    }

    /**
     * It puts and expand automatically to full size of this component.
     */
    fun setTextFullSize(text: String?) {
        // The collapse call resets the toggle label. Setting expanded afterwards marks the text as
        // open, and the toggle and divider are hidden, so there is no way to collapse it again.
        collapse()
        expanded = true
        summaryView?.setTextOrHide(text)
        summaryView?.run {
            animateMaxLines(this, Integer.MAX_VALUE)
        }
        moreButton?.visibility = View.GONE
        footerLayout?.visibility = View.GONE
    }
}
