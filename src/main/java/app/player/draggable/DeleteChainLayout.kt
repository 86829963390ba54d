/*
 * Lays out a draggable fab with a delete button and moves the delete button as the fab is dragged.
 * Drag events from the fab's DragListener feed updateDrag, which tests the fab's rectangle against
 * the delete button. On overlap it snaps the button to bottom centre, activates it and springs the
 * fab onto it. Otherwise it deactivates the button and nudges it by 3% of the fab's offset. A
 * click on the fab reports to listener.
 */
package app.player.draggable

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.RelativeLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.ui.binding.FloatingButtonsBinding as UiRootDraggableContentBinding
import app.ui.bindings.createSpring
import com.capgemini.oscar.ui.draggable.player.DraggableFloatingActionButton

class DeleteChainLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    var listener: DeleteListener? = null
    /**
     * Inflated with attachToParent true, so fab and deleteFab are children of this layout. It is
     * declared above init, so attachListeners sees it already set.
     */
    private val binding = UiRootDraggableContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use with a default SpringForce. updateDrag sets targets through
     * animateToFinalPosition and cancels the springs on overlap.
     */
    private val springX by lazy {
        SpringAnimation(binding.deleteFab, DynamicAnimation.TRANSLATION_X).also {
            it.setSpring(SpringForce())
        }
    }

    private val springY by lazy {
        SpringAnimation(binding.deleteFab, DynamicAnimation.TRANSLATION_Y).also {
            it.setSpring(SpringForce())
        }
    }

    init {
        attachListeners()
    }

    fun updateDrag(x: Float, y: Float) {
        val l = x.toInt()
        val t = y.toInt()
        val r: Int = l + binding.fab.width
        val b: Int = t + binding.fab.height
        val rect = Rect(l, t, r, b)

        val isTouchingDeleteButton: Boolean = binding.deleteFab.isOverlapping(rect)

        if (isTouchingDeleteButton) {
            // The snap is skipped while the button reports isTriggered. The springs are cancelled
            // first so they cannot keep moving it afterwards.
            if (!binding.deleteFab.isTriggered) {
                springX.cancel()
                springY.cancel()


                // Put the delete button back at its resting place, bottom centre
                val destinationX: Float = width / 2f - binding.deleteFab.width / 2
                val destinationY: Float = (height - binding.deleteFab.height - ((binding.deleteFab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toFloat()
                val animator: ViewPropertyAnimator = binding.deleteFab.animate().x(destinationX).y(destinationY)
                animator.setDuration(0).start()
            }

            binding.deleteFab.activate()

            if (!binding.fab.isCaught()) {
                // Animate fab magnetically to the delete button position
                val destinationX: Float = width / 2f - binding.fab.width / 2
                // Aligns the fab's centre with the delete button's centre: height 1920, both
                // heights 168 and margin 48 give 1920 - 84 - 84 - 48 = 1704.
                val destinationY: Float =
                    height.toFloat() - binding.deleteFab.height / 2f - binding.fab.height / 2 - ((binding.deleteFab.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                binding.fab.createSpring(DynamicAnimation.TRANSLATION_X, destinationX, 1500f, 0.5f).start()
                binding.fab.createSpring(DynamicAnimation.TRANSLATION_Y, destinationY, 1500f, 0.5f).start()
            }
        } else {
            binding.deleteFab.deactivate()
            val direction = if (binding.fab.width / 2 + x < width / 2) -1 else 1
            // xOffset is how far the fab's centre sits from the layout's centre on either side.
            // Width 1000, fab 100 and x 200 give centre 250, direction -1, xOffset 250 and a
            // target of -7.5, while x 700 gives +7.5.
            val xOffset = if (direction < 0)width.toFloat()-(width / 2 + (x + binding.fab.width / 2)) else x + binding.fab.width / 2 - width / 2
            springX.animateToFinalPosition(xOffset * 0.03f * direction)
            springY.animateToFinalPosition(y * 0.03f)
        }
        // Runs on every update, overlapping or not, with this update's result.
        binding.fab.setCatched(isTouchingDeleteButton)
    }

    fun resetFab() {
        binding.fab.fadeIn()
    }

    fun attachListeners() {
        binding.fab.setOnClickListener { listener?.onDelete() }

        binding.fab.listener = object : DraggableFloatingActionButton.DragListener {
            override fun onDragStart() {
                binding.deleteFab.hide()
            }

            override fun onDragMove(x: Float, y: Float) {
                binding.deleteFab.dismiss()
                updateDrag(x, y)
            }

            // Ending a drag only clears the caught flag and hides the button. onDelete comes from
            // the click listener, not from here.
            override fun onDragEnd() {
                binding.fab.setCatched(false)
                binding.deleteFab.hide()

            }
        }
    }

    interface DeleteListener {

        fun onDelete()
    }
}
