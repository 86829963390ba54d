/*
 * Contract exposing a list of ValueAnimator instances alongside a stop operation.
 */
package app.ui.common

import android.animation.ValueAnimator

interface AnimationController { val animators: List<ValueAnimator>; fun stop() }
