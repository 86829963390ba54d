/*
 * Base class for one story page: it draws into a container and a shared background view and drives
 * its own Lifecycle through handleStart, handleResume, handlePause, handleStop and destroyStory.
 * bindStory must run before bindView, because the container and background getters read weak
 * references with !! and throw if nothing is bound. bindView sets the colour, the shared controls
 * and the favourite button, then calls bindContent, adds the bouncing navigation arrows and moves
 * the lifecycle to CREATED. Forward and backward direction events hide the arrows and turn off
 * their tutorial flags. Services come lazily from the application's Hilt entry points.
 */
package app.snack.page

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.analytics.TemplateAnalytics
import app.core.ui.UserManager
import app.di.feature.ScreenComponent
import app.di.feature.SessionComponent
import app.offer.story.OfferFavoriteManager
import app.offer.story.StoryType
import app.player.inject.DraggableChild
import app.player.inject.ItemCallback
import app.ixvenia.ui.DigDeepListener
import app.ixvenia.ui.DigDeepPage
import app.ixvenia.ui.PageDirectionTracker
import app.ui.bindings.toPx
import app.ui.common.AnimationController
import app.ui.common.Universe
import app.ui.common.UniverseAware
import app.web.view.refresh.RefreshLayout.OnRefreshListener
import app.ui.universe.UniverseView
import app.ui.util.requireConnection
import app.ui.util.setStatusBarIcon
import app.ui.util.unwrapActivity
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.Card
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.ui.buttons.BackToTopButton
import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite
import com.capgemini.oscar.ui.scroll.CustomStoryScrollView
import dagger.hilt.EntryPoints
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Abstract IxveNia contains all common implementations
 */
abstract class IxveNia<VM : IxveNia.SnackViewModel>(
    universe: Universe,
    val viewModel: VM,
    val storyId: Int,
    val storyPosition: Int,
    title: String?
) : LifecycleOwner {

    /**
     * Set only through the constructor; bindView copies it to the background and to every item
     * from getItems.
     */
    var universe = universe
        private set

    var title = title
        private set

    /**
     * Stays 0 until bindStory sets it, and while it is 0 addNavArrows never shows the next arrow,
     * since storyPosition < -1 cannot hold.
     */
    var storyCount = 0
        private set

    var storyType: StoryType = StoryType.OFFER_STORY
        private set

    /**
     * Created only by addNavArrows; while it is null, every show, hide and animator call on it
     * does nothing.
     */
    private var nextArrow : View? = null

    private var nextArrowAnimator : ValueAnimator? = null

    private var previousArrow : View? = null

    private var previousArrowAnimator : ValueAnimator? = null

    /**
     * Picks the mode: null colours the container directly; 0 may show the nav arrows and locks
     * touch on start; above 0 shows the progress and back-to-top views, turns off left/right taps
     * and lets pull-to-refresh remove the item.
     */
    var unreadCount: Int? = null

    /**
     * The page holds weak references only, so it does not keep views or listeners alive; the !!
     * getters below throw once these are cleared.
     */
    private var containerRef: WeakReference<ViewGroup>? = null

    private var backgroundRef: WeakReference<UniverseView>? = null

    private var snackCallbackRef: WeakReference<DigDeepListener>? = null

    private var pageListenerRef: WeakReference<ItemCallback>? = null

    /**
     * Throws if bindStory has not run or the container has been collected; context and every lazy
     * lookup below go through it.
     */
    protected val container: ViewGroup
        get() = containerRef!!.get()!!

    protected val context: Context
        get() = container.context

    abstract fun getItems() : List<UniverseAware>

    protected open fun animationControllers(): List<AnimationController>? = null

    /**
     * The observers in bindView are tied to this registry, so LiveData delivers to them only while
     * it is at least STARTED.
     */
    override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry
    /**
     * Started in handleStart and cancelled in handleStop; initialiseFavorite adds the favourite
     * button's animators to this list.
     */
    protected val animators = mutableListOf<ValueAnimator>()
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Must be called before bindView.
     */
    internal fun bindStory(background: UniverseView, container: ViewGroup, pageListener: ItemCallback?, snackCallback: DigDeepListener?, storyCount: Int, storyType: StoryType) {
        this.backgroundRef = WeakReference(background)
        this.containerRef = WeakReference(container)
        setPageListener(pageListener)
        setSnackCallback(snackCallback)
        this.storyCount = storyCount
        this.storyType = storyType
    }

    /**
     * A null listener is still wrapped, so the pageListener getter then returns null and its calls
     * are skipped.
     */
    fun setPageListener(pageListener: ItemCallback?) {
        this.pageListenerRef = WeakReference(pageListener)
    }

    fun setSnackCallback(snackCallback: DigDeepListener?) {
        this.snackCallbackRef = WeakReference(snackCallback)
    }

    /**
     * A null unreadCount colours the container now; otherwise the colour goes on the
     * DraggableChild found around the container, posted so the lookup runs after the view is
     * attached.
     */
    fun applyBackground(backgroundColor: Int) {
        if(unreadCount == null) {
            container.setBackgroundColor(backgroundColor)
        } else {
            container.post {
                pageView?.setupBackgroundColor(backgroundColor)
            }
        }
    }

    private val pageView: DraggableChild?
        get() = pageViewRef.get()

    val snackCallback: DigDeepListener?
        get() = snackCallbackRef?.get()

    private val pageListener: ItemCallback?
        get() = pageListenerRef?.get()

    /**
     * Throws if bindStory has not run or the view has been collected.
     */
    protected val background: UniverseView
        get() = backgroundRef?.get()!!

    /**
     * onViewBound runs first so subclass views exist before shared setup; ON_CREATE comes after
     * content and arrows are bound, and the observers are added last.
     */
    internal fun bindView(view: View) {
        // Bind parent view
        onViewBound(view)

        applyBackground(universe.resolveBackgroundColor(context))

        storyScrollView?.snackCallback = snackCallback

        backToTopButton?.universe = universe
        backToTopButton?.visibility = View.GONE
        // For example, with unreadCount = 3 the progress and back-to-top views show and a
        // back-to-top tap calls onItemSelected; with 0 or null both stay hidden.
        if (null != unreadCount && unreadCount!! > 0) {
            progressView?.visibility = View.VISIBLE
            backToTopButton?.visibility = View.VISIBLE
            backToTopButton?.listener = {
                pageListener?.onItemSelected()
            }
            storyScrollView?.clickLeftRightEnabled = false
        }

        // Bind all UniverseAware item
        background.universe = universe
        getItems().forEach { it.universe = universe }

        // Bind favorite if to display
        if(storyType.offer) {
            initialiseFavorite()
        }

         // Bind common specific items
        bindContent()
        addNavArrows()

        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        // A refresh removes the item only when unreadCount is above 0; otherwise it does nothing.
        background.pullToRefreshLayout.setOnRefreshListener(object : OnRefreshListener { override fun onRefresh() {
            if(null != unreadCount && unreadCount!! > 0) {
                pageListener?.onItemRemoved()
            }
        } })

        // Moving forward hides the next arrow for good by clearing its preference; moving backward
        // does the same for the previous arrow.
        events.forwardEvents.observe(this, Observer<Int> {
            pauseStory()
        })

        events.backwardEvents.observe(this, Observer<Int> {
            resumeStory()
        })

    }

    open fun onCreateHook(){ }
    protected open fun onViewBound(view: View) { }
    protected open fun onStartHook() { }
    protected open fun onResumeHook() { }
    protected open fun onPauseHook() { }
    protected open fun onStopHook() { }
    open fun onDestroyHook() { }

    /**
     * Pause sends the event before the hook and stop calls the hook before the event, so hooks run
     * while the page is still RESUMED or STARTED.
     */
    fun handlePause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        onPauseHook()
    }

    fun handleResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onResumeHook()
    }

    /**
     * Cancels every animator so handleStart can restart it; an arrow animator that was hidden is
     * null and stays stopped.
     */
    fun handleStop() {
        onStopHook()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        favoriteButton?.hideTutorial()
        animators.forEach { it.cancel() }
        nextArrowAnimator?.cancel()
        previousArrowAnimator?.cancel()
        animationControllers()?.forEach { it.stop() }
        favoriteButton?.stop()
    }

    /**
     * Onboarding for the favourite button shows here on each start when preferences ask for it,
     * and the favourite state is fetched again.
     */
    fun handleStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        favoriteButton?.run {
            if (preferences.hasToShowFavoriteOnboarding(unreadCount, handled = true)) showTutorial()
        }
        favoriteRepository.reversedColor = false
        this.unreadCount?.let {
            checkFavorite()
            // Touch is unlocked when unreadCount ≥ 1 and locked at 0; for example, 2 unlocks and
            // reports index 2, while null only reports a null index and leaves the lock as it is.
            if ((this.unreadCount ?: -1) >= 1) snackCallback?.onTouchLockChanged(false) else snackCallback?.onTouchLockChanged(true)
            snackCallback?.onIndexChanged(this.unreadCount!!)
        } ?: run {
            snackCallback?.onIndexChanged(null)
        }
        animators.forEach { it.start() }
        nextArrowAnimator?.start()
        previousArrowAnimator?.start()

        // The status bar icon style follows hasFullScreenWindow, which subclasses may override.
        container.context.unwrapActivity().window?.setStatusBarIcon(hasFullScreenWindow())

        onStartHook()
    }

    private fun pauseStory()
    {
        hideNextArrow()

        preferences.setShowOnBoarding(false)
    }

    private fun resumeStory()
    {
        hidePreviousArrow()

        preferences.setShowTutorialBounceNext(false)
    }

    /**
     * Nulling the animator keeps handleStart from restarting it; the view fades to transparent and
     * then turns GONE.
     */
    fun hideNextArrow()
    {
        nextArrowAnimator?.cancel()
        nextArrowAnimator = null
        nextArrow?.animate()?.alpha(0f)?.withEndAction { nextArrow?.visibility = View.GONE }
    }

    fun hidePreviousArrow()
    {
        previousArrowAnimator?.cancel()
        previousArrowAnimator = null
        previousArrow?.animate()?.alpha(0f)?.withEndAction { previousArrow?.visibility = View.GONE }
    }

    /**
     * A tap on an arrow hides it before the callback, so the arrow is not left bouncing during the
     * transition.
     */
    private fun onNextClicked() {
        hideNextArrow()
        snackCallback?.onSnackShown()
    }

    private fun onPreviousClicked() {
        hidePreviousArrow()
        snackCallback?.onSnackDismissed()

    }

    /**
     * Each lookup runs once on first access through the container, and its result is kept even
     * when null.
     */
    protected val backToTopButton : BackToTopButton? by lazy {
        container.findViewById<BackToTopButton>(R.id.top_button_view)
    }

    val favoriteButton: AddToFavorite? by lazy {
        container.findViewById<AddToFavorite>(R.id.favorite_view)
    }

    private val progressView : View? by lazy {
        container.findViewById<View>(R.id.vw_progress)
    }

    private val storyScrollView: CustomStoryScrollView? by lazy {
        container.findViewById<CustomStoryScrollView>(R.id.custom_scroll)
    }

    /**
     * Both colours are set to the universe primary colour; a tap needs a connection before it
     * opens the favourite sheet, and the first state comes from the repository on the main thread.
     */
    protected fun initialiseFavorite() {

        (favoriteButton)?.activatedColor = universe.primaryColorRes
        (favoriteButton)?.disableColor = universe.primaryColorRes
        favoriteButton?.animatedFavorite = true
        (favoriteButton)?.let { animators.addAll(it.animators) }
        // Initialise fav button
        (favoriteButton)?.setOnClickListener {
            context.requireConnection {
                addPageToFavorite()
            }
        }

        GlobalScope.launch(Dispatchers.Main) {
            favoriteButton?.let {
                it.updateFavorite(favoriteRepository.isFavorite(viewModel.cardGroup))
            }
        }
    }

    /**
     * Reads the current favourite state again so the button matches changes made on other pages.
     */
    protected fun checkFavorite() {
        GlobalScope.launch(Dispatchers.Main) {
            val isFavorite = favoriteRepository.isFavorite(viewModel.cardGroup)
            favoriteButton?.updateFavorite(isFavorite)
        }
    }

    abstract fun bindContent()

    /**
     * The sheet reports whether the user liked the group, and that result updates the button.
     */
    open fun addPageToFavorite() {
        GlobalScope.launch(Dispatchers.Main) {
            favoriteRepository.showFavoriteSheet(viewModel.cardGroup) { liked ->
                (favoriteButton)?.updateFavorite(liked)
            }
        }
    }

    private  fun addNavArrows() {
        // Arrows appear only when unreadCount is 0, or when it is null and this page is not a
        // DigDeepPage; for example, unreadCount 2 adds none.
        if ((null != unreadCount && unreadCount == 0) || (null == unreadCount && this !is DigDeepPage))
        {
            // Check if shall be displayed
            if (storyPosition < storyCount - 1 && preferences.shouldShowTutorialBounceNext())
            {
                // Create arrow view
                val nextArrowView = LayoutInflater.from(context).inflate(
                        R.layout.view_arrow_next,
                        background,
                        false
                )

                // Update layout params
                val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                // A 30 dp right margin keeps the arrow off the screen edge, converted to pixels
                // for this display.
                params.setMargins(0, 0, 30.toPx(nextArrowView.context), 0)
                nextArrowView.layoutParams = params

                // Starts transparent and INVISIBLE so showNextArrow can fade it in.
                nextArrowView.alpha = 0f
                nextArrowView.visibility = View.INVISIBLE

                nextArrow = nextArrowView
                background.addView(nextArrow)
                // Show arrow animation
                showNextArrow()
            }

            // Check if shall be displayed
            if (storyPosition >= 1 && preferences.shouldShowTutorialBouncePrev())
            {
                // Create arrow view
                val previousArrowView = LayoutInflater.from(context).inflate(
                        R.layout.view_arrow_previous,
                        background,
                        false
                )

                // Update layout params
                val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_VERTICAL)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                params.setMargins(30.toPx(previousArrowView.context), 0, 0, 0)
                previousArrowView.layoutParams = params

                previousArrowView.alpha = 0f
                previousArrowView.visibility = View.INVISIBLE

                previousArrow = previousArrowView
                background.addView(previousArrow)

                // Show arrow animation
                showPreviousArrow()
            }
        }
    }

    /**
     * The arrow fades in, and the bounce runs 20, 0, -20, 0, 20 dp over 1400 ms, 350 ms a step; it
     * begins and ends at 20 dp, so each RESTART loop is seamless.
     */
    fun showNextArrow()
    {
        nextArrow?.visibility = View.VISIBLE
        nextArrow?.animate()?.alpha(1f)

        nextArrow?.setOnClickListener {
            onNextClicked()
        }

        nextArrowAnimator = ValueAnimator.ofFloat(
            20.toPx(context).toFloat(), 0f,
            -20.toPx(context).toFloat(), 0f,
            20.toPx(context).toFloat()
        ).apply {
            addUpdateListener { va ->
                nextArrow?.translationX = va.animatedValue as Float
            }
            duration = 1400
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // Starts at once; handleStart calls start again on each start, and a stop cancels it
            // in between.
            start()
        }
    }

    /**
     * Mirrors showNextArrow with the offsets flipped (-20, 0, 20, 0, -20 dp), so the arrow bounces
     * the other way.
     */
    fun showPreviousArrow()
    {
        previousArrow?.visibility = View.VISIBLE
        previousArrow?.animate()?.alpha(1f)

        previousArrow?.setOnClickListener {
            onPreviousClicked()
        }

        previousArrowAnimator = ValueAnimator.ofFloat(
            -20.toPx(context).toFloat(), 0f,
            20.toPx(context).toFloat(), 0f,
            -20.toPx(context).toFloat()
        ).apply {
            addUpdateListener { va ->
                previousArrow?.translationX = va.animatedValue as Float
            }
            duration = 1400
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    /**
     * Removes the direction observers and cancels the arrow animators before ON_DESTROY; the
     * shared animators list is cancelled only by handleStop.
     */
    fun destroyStory() {
        events.forwardEvents.removeObservers(this)
        events.backwardEvents.removeObservers(this)
        nextArrowAnimator?.cancel()
        previousArrowAnimator?.cancel()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Override to return true when the page fills the window; handleStart passes it to the status
     * bar icon.
     */
    open fun hasFullScreenWindow() = false

    /**
     * These lazy entry point lookups use the container's context, so the first access must come
     * after bindStory.
     */
    val dataStore: TemplateAnalytics by lazy {
        EntryPoints.get(context.applicationContext, ScreenComponent::class.java)
            .screenRepository
    }

    protected val preferences: UserManager by lazy {
        EntryPoints.get(context.applicationContext, SessionComponent::class.java)
            .sessionService
    }

    val favoriteRepository: OfferFavoriteManager by lazy {
        EntryPoints.get(context.applicationContext, ScreenComponent::class.java)
            .screenService
    }

    private val events: PageDirectionTracker by lazy {
        EntryPoints.get(context.applicationContext, ScreenComponent::class.java)
            .screenStore
    }

    /**
     * The DraggableChild is looked up once, on the first applyBackground call with a non-null
     * unreadCount.
     */
    private val pageViewRef : WeakReference<DraggableChild> by lazy {
        WeakReference(DraggableChild.findPageView(container))
    }

    /**
     * Holds the card group shown by the page; createSnack builds the matching page for a universe
     * and position.
     */
    abstract class SnackViewModel(open val cardGroup: CardsGroup, open val card: Card?) {
        abstract fun getSnackName(): String
        abstract fun createSnack(universe: Universe, position: Int): IxveNia<*>
    }
}
