/*
 * A draggable floating button that shows audio playback state and remembers where it was dropped.
 * Its touch listener records the start time and offset on down. On move it clamps the position to
 * the parent and reports it. On up it decides between a click, a drop while caught and a drop
 * elsewhere. A caught drop fades the button out and closes the audio service. Any other drop
 * springs the button to the nearer side edge and stores its x and y through setSpeedAndPitch,
 * which fadeIn later reads back as speed and pitch. observePlayback switches the loader, pause
 * image and animation by playback state.
 */
package com.capgemini.oscar.ui.draggable.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.AnimationLoaderBinding as UiFabPodcastBinding
import app.player.draggable.InjectableDraggableButton
import app.ui.bindings.createSpring
import app.ui.bindings.hide
import app.ui.bindings.show
import com.capgemini.oscar.core.media.AudioManager
import com.capgemini.oscar.core.media.AudioService
import javax.inject.Inject
import kotlin.math.abs

class DraggableFloatingActionButton @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyleAttr: Int = 0)
    : InjectableDraggableButton(context, attrs, defStyleAttr),
    View.OnTouchListener {
    @Inject
    lateinit var audioServices: AudioManager
    /**
     * Set from outside through setCatched. While true, moves stop repositioning the view and a
     * release fades it out.
     */
    private var caught = false
    /**
     * Wall-clock milliseconds at ACTION_DOWN, used for the 190 ms tap and drag thresholds.
     */
    private var downTime = 0L
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * The gap between the view's position and the finger keeps the view from jumping. For example,
     * view.x 50 and rawX 80 give -30, so moving to rawX 200 places x at 170.
     */
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    interface DragListener {
        fun onDragStart()
        fun onDragMove(x: Float, y: Float)
        fun onDragEnd()
    }

    enum class Side {
        OnLeft, OnRight
    }

    private var side: Side = Side.OnLeft
    /**
     * Becomes true when the first playback state arrives; fadeIn re-runs observePlayback until
     * then.
     */
    private var initialized = false

    var listener: DragListener? = null

    private val binding = UiFabPodcastBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        setOnTouchListener(this)
        // Observation starts at construction.
        observePlayback()
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Any action other than down, move and up goes to the default onTouchEvent handling.
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> onActionDown(view, motionEvent)
            MotionEvent.ACTION_MOVE -> onActionMove(view, motionEvent)
            MotionEvent.ACTION_UP -> onActionUp(view, motionEvent)
            else -> super.onTouchEvent(motionEvent)
        }
    }

    private fun onActionDown(view: View, motionEvent: MotionEvent): Boolean {
        downTime = System.currentTimeMillis()
        downX = motionEvent.rawX
        downY = motionEvent.rawY

        offsetX = (view.x - downX)
        offsetY = (view.y - downY)
        return true
    }

    private fun onActionMove(view: View, motionEvent: MotionEvent): Boolean {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val viewWidth = view.width
        val viewHeight = view.height
        val viewParent = (view.parent as View)
        val parentWidth = viewParent.width
        val parentHeight = viewParent.height

        val newX = motionEvent.rawX + offsetX
        // This clamps x between the left and right margins. For example, with parent width 1000,
        // view width 100 and margins of 16, x stays in 16..884.
        val newX2 = (newX.coerceAtLeast(layoutParams.leftMargin.toFloat()))
                .coerceAtMost((parentWidth - viewWidth).toFloat() - layoutParams.rightMargin)

        val newY = motionEvent.rawY + offsetY
        // The upper bound here has no bottom margin, so the view can reach the parent's bottom
        // edge.
        val newY2 = (newY.coerceAtLeast(layoutParams.topMargin.toFloat()))
                .coerceAtMost((parentHeight - viewHeight).toFloat())

        // Moves are reported only once the press has lasted more than 190 ms.
        if ((System.currentTimeMillis() - downTime) > 190) {
            listener?.let {
                it.onDragMove(newX2, newY2)
            }
        }
        // While caught, the view stays in place but the listener still gets the clamped
        // coordinates.
        if (!caught) {
            view.animate()
                    .x(newX2)
                    .y(newY2)
                    .setDuration(0)
                    .start()
        }
        return true
    }

    private fun onActionUp(view: View, motionEvent: MotionEvent): Boolean {
        val finalX = motionEvent.rawX
        val finalY = motionEvent.rawY

        val diffX = finalX - downX
        val diffY = finalY - downY

        val upTime = System.currentTimeMillis()

        // Under 15 px of travel on both axes within 190 ms counts as a tap. It ends the drag and
        // performs a click instead of snapping.
        if (abs(diffX) < 15 && abs(diffY) < 15 && ((upTime - downTime) < 190)) {
            listener?.let {
                it.onDragEnd()
            }
            return performClick()
        }

        if (caught) {
            listener?.let {
                it.onDragStart()
            }
            fadeOut()
        } else {
            listener?.let {
                it.onDragEnd()
            }
            val parent = view.parent as View
            // The raw finger x decides the side, not the view's own x.
            snapToEdge(finalX, parent.width)
        }
        return true
    }

    fun isCaught() = caught

    fun setCatched(value: Boolean) {
        caught = value
    }

    private fun snapToEdge(x: Float, parentWidth: Int) {
        // Uses integer half width. With width 1080, x 600 is past 540, so the view goes right to
        // 1080 minus its width.
        val finalX = if (x < parentWidth / 2) {
                side = Side.OnLeft
                0f
            }
            else {
                side = Side.OnRight
                parentWidth - this.width.toFloat()
            }
        // A new spring is made on each snap, and only x is animated.
        createSpring(this, DynamicAnimation.X, finalX, 1500f, 0.5f)
            .apply { start() }
        // Stores the snapped x and the current y so that fadeIn can put the button back there.
        audioServices.audioService?.let {
            it.setSpeedAndPitch(finalX, this.y)
        }
    }

    private fun fadeOut() {
        // The view becomes GONE and the service is closed only after the 150 ms fade ends.
        animate().alpha(0f).withEndAction {
            visibility = View.GONE
            audioServices.audioService?.let {
                it.close()
            }
        }.setDuration(150)
    }

    fun fadeIn() {
        if(!initialized) {
            observePlayback()
        }
        // Falls back to 0 when there is no audio service.
        this.x = this.audioServices.audioService?.speed ?: 0f
        this.y = this.audioServices.audioService?.pitch ?: 0f

        // Visibility is set when the fade starts, so the fade-in can be seen.
        animate().alpha(1f).withStartAction {
            visibility = View.VISIBLE
        }.setDuration(150)
    }

    fun observePlayback() {
        val connectedContext = context
        // Without a LifecycleOwner context nothing is observed and initialized stays false.
        if(connectedContext is LifecycleOwner) {
            audioServices.audioService?.let {
                it.playbackState
                    ?.let {

                        it.observe(connectedContext) {
                            initialized = true
                            when (it) {
                                // PLAYING hides both indicators and runs the animation. BUFFERING
                                // shows both and pauses it. Any other state shows only the pause
                                // image.
                                AudioService.PlaybackState.PLAYING -> {
                                    hide(binding.loadingView)
                                    hide(binding.pauseImage)
                                    binding.animation.animate().alpha(1f)
                                    binding.animation.playAnimation()
                                }
                                AudioService.PlaybackState.BUFFERING -> {
                                    show(binding.loadingView)
                                    show(binding.pauseImage)
                                    binding.animation.animate().alpha(0f)
                                    binding.animation.pauseAnimation()
                                }
                                else -> {
                                    hide(binding.loadingView)
                                    show(binding.pauseImage)
                                    binding.animation.animate().alpha(0f)
                                    binding.animation.pauseAnimation()
                                }
                            }
                        }
                    }
            }
        }
    }
}
