/*
 * Renames fadeIn and fadeOut for views, passing the duration straight through.
 */
package com.capgemini.oscar.common.extensions

import android.view.View
import app.ui.bindings.fadeIn
import app.ui.bindings.fadeOut

fun View.showWithFade(duration: Long) = fadeIn(duration)

fun View.hideWithFade(duration: Long) = fadeOut(duration)
