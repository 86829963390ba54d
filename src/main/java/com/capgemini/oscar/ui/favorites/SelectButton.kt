/*
 * Draws a two-icon button from layout_selection_button and switches between the icons with 150 ms
 * scale animations. Visibility is tied to the animation: a shrinking view becomes GONE only when
 * its scale-down ends, and a growing view becomes VISIBLE as soon as its scale-up starts.
 */
package com.capgemini.oscar.ui.favorites

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.capgemini.oscar.R

class SelectButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily because the icons exist only after init has added the inflated layout, so
     * first access must come after construction.
     */
    private val stateSelected by lazy { findViewById<AppCompatImageView>(R.id.selected_icon) }
    private val stateUnselected by lazy { findViewById<AppCompatImageView>(R.id.unselected_icon) }

    init {
        // attachToRoot is false, so inflate returns the layout's own root, which is then added as
        // this frame's child.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_selection_button, this, false))
    }

    fun setActive(isActive: Boolean) {
        if (isActive) {
            growAndShow(stateUnselected)
        } else {
            shrinkAndHide(stateUnselected)
            growAndShow(stateSelected)
        }
    }

    fun shrinkAndHide(view: View) {
        // Scales to zero over 150 ms, and hiding waits for the end so the shrink stays visible
        // while it runs.
        view.animate()
            .setDuration(150)
            .scaleX(0f)
            .scaleY(0f)
            .setListener(HideOnAnimationEnd(view))
    }

    fun growAndShow(view: View) {
        // Becomes visible at the start of the animation so the growth from its current scale up to
        // 1 can be seen.
        view.animate()
            .setDuration(150)
            .scaleX(1f)
            .scaleY(1f)
            .setListener(ShowOnAnimationStart(view))
    }

    fun animateState(selected: Boolean) {
        if (selected) {
            growAndShow(stateSelected)
        } else {
            shrinkAndHide(stateSelected)
        }
    }

    class HideOnAnimationEnd(val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }

    class ShowOnAnimationStart(val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }
    }
}
