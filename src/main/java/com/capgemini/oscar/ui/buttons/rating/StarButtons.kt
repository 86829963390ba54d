/*
 * Lays out five RatingStar views, all inactive at first. On a tap it updates which stars are
 * active, then reports the tapped star's zero-based index through callbackStarClick.
 */
package com.capgemini.oscar.ui.buttons.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.capgemini.oscar.ui.image.RatingStar
import app.ui.binding.RatingBinding

class StarButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: RatingBinding

    private lateinit var stars: List<RatingStar>

    var callbackStarClick: ((rating: Int) -> Unit)? = null

    init {
        binding = RatingBinding.inflate(LayoutInflater.from(context), this, true)

        stars = listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5
        )

        stars.forEachIndexed { starCount, star ->
            star.activate = false

            star.setOnClickListener(
                object : OnClickListener {
                    override fun onClick(view: View?) {
                        // starCount is the zero-based position, and star.activate is read at click
                        // time, before applyRating changes it.
                        applyRating(starCount, star.activate)
                    }
                }
            )
        }
    }

    // An active star clears the stars after it, an inactive one fills all stars up to it
    private fun applyRating(rating: Int, isActivated: Boolean) {
        // Tapping the third star (index 2) while it is active turns off indices 3 and 4; while it
        // is inactive, it turns on 0 through 2. Either way the callback gets 2.
        if (isActivated) {
            for (j in rating + 1 until stars.size) {
                stars[j].activate = false
            }
        } else {
            for (j in 0..rating) {
                stars[j].activate = true
            }
        }

        callbackStarClick?.invoke(rating)
    }
}
