/*
 * Image view that keeps a universe and a reversed-color flag for callers and loads a logo from a
 * URL with Glide whenever imageUrl is assigned.
 */
package com.capgemini.oscar.ui.image

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide

import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware

open class Logo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), UniverseAware, ReversibleColor {

    override var universe: Universe = Universe.CULTURE
    override var reversedColor: Boolean = false

    @SuppressLint("Unused")
    var imageUrl: String? = null
        set(value) {
            field = value
            // Each assignment starts a new Glide load into this view, even when the value is
            // unchanged.
            Glide.with(this).load(value).into(this)
        }
}
