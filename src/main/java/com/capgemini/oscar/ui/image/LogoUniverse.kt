/*
 * Logo variant that tints itself from its universe: assigning either the universe or the
 * reversed-color flag recomputes the filter, using the universe's light color when reversed and
 * its primary color otherwise.
 */
package com.capgemini.oscar.ui.image

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet

import app.ui.common.ReversibleColor
import app.ui.common.Universe
import app.ui.common.UniverseAware

open class LogoUniverse @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Logo(context, attrs, defStyleAttr), UniverseAware, ReversibleColor {
    /**
     * Logo's property initializers write Logo's own fields, not these setters, so no filter is
     * applied until universe or reversedColor is first assigned.
     */
    private var _reversedColor: Boolean = false
    override var reversedColor: Boolean
        set(value) {
            _reversedColor = value
            refreshColorFilter()
        }
        get() = _reversedColor

    private var _universe: Universe = Universe.CULTURE
    override var universe: Universe
        set(value) {
            _universe = value
            refreshColorFilter()
        }
        get() = _universe

    fun refreshColorFilter() {
        if (reversedColor) {
            // SRC_IN replaces every opaque pixel with the chosen color, keeping the logo's shape.
            setColorFilter(universe.resolveLightColor(context), PorterDuff.Mode.SRC_IN)
        } else {
            setColorFilter(universe.resolvePrimaryColor(context), PorterDuff.Mode.SRC_IN)
        }
    }
}
