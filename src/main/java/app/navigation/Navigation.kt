/*
 * Builds screen-opening handlers from model objects and gives them shared launch plumbing. The
 * companion's create checks an element's runtime type and returns the matching Navigation
 * subclass, or null when none fits; a NewsItem is unwrapped through createFromNewsItem. Each
 * subclass implements download, which refreshes its data and reports progress to a
 * LoadingListener, and open, which starts an activity through launch. TransitionViews keeps weak
 * handles to an item's views so launch can animate from the cell. Each instance resolves its
 * logging and data components lazily from Hilt entry points on the application context.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.di.feature.DataComponent
import app.di.feature.LoggingComponent
import app.navigation.cardgroup.CardGroupNavigation
import app.navigation.expert.ExpertNavigation
import app.navigation.industries.IndustryNavigation
import app.navigation.industries.CxOProfileNavigation
import app.navigation.industries.LandeVioNavigation
import app.navigation.industries.PotentialRouteNavigation
import app.navigation.interview.InterviewNavigation
import app.navigation.news.ExternalNewsNavigation
import app.navigation.news.ExternalSharedArticleNavigation
import app.navigation.news.NewsTopicNavigation
import app.navigation.news.SimpleNewsNavigation
import app.navigation.offer.OfferFavoriteNavigation
import app.navigation.offer.OfferNavigation
import app.navigation.resource.ResourceNavigation
import app.navigation.usecase.UseCaseNavigation
import app.navigation.wins.WinsNavigation
import com.capgemini.oscar.api.models.CardsGroupLite
import com.capgemini.oscar.api.models.OfferFavorite
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.UseCase
import com.capgemini.oscar.api.models.cover.CardsGroup
import com.capgemini.oscar.api.models.expert.Expert
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.industries.LandeVio
import com.capgemini.oscar.api.models.industries.PotentialRoute
import com.capgemini.oscar.api.models.news.ExternalNews
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import com.capgemini.oscar.api.models.news.News
import com.capgemini.oscar.api.models.news.NewsTopic
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.api.models.topic.Interview
import com.capgemini.oscar.api.models.win.Win
import com.capgemini.oscar.application.MainApplication
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference

abstract class Navigation {

    /**
     * Holds an item's image, label and cell views without keeping them alive; a getter returns
     * null once its view has been garbage collected, so every use must handle a missing view.
     */
    class TransitionViews(
        imageView: View? = null,
        labelView: View? = null,
        cellView: View? = null
    ) {
        private val imageView = WeakReference<View>(imageView)
        private val labelView = WeakReference<View>(labelView)
        private val cellView = WeakReference<View>(cellView)

        fun getImageView(): View? = imageView.get()
        fun getLabelView(): View? = labelView.get()
        fun getCellView(): View? = cellView.get()

        /**
         * True only while all three views are still reachable; a view passed as null at
         * construction makes this false permanently.
         */
        fun hasAllViews(): Boolean {
            return getImageView() != null && getLabelView() != null && getCellView() != null
        }

        /**
         * A view that has been collected is skipped silently, and the other views still get their
         * names.
         */
        fun applyTransitionNames() {
            getImageView()?.transitionName = "image"
            getLabelView()?.transitionName = "label"
            getCellView()?.transitionName = "cell"
        }

        /**
         * Scales the new activity up from the cell's full bounds, starting at its top-left corner
         * (0, 0) with its current width and height; returns null when the cell view is gone, even
         * if the image and label remain.
         */
        fun makeOptions(): ActivityOptionsCompat? {
            return getCellView()?.run {
                ActivityOptionsCompat.makeScaleUpAnimation(
                    this,
                    0,
                    0,
                    width,
                    height
                )
            }
        }

        fun makeBundle(): Bundle? {
            return makeOptions()?.toBundle()
        }

        /**
         * Names are applied first because each pair reads the view's transitionName; without that
         * step a pair could carry null or a name set elsewhere. Pairs come in image, label, cell
         * order, and absent views are left out, so the list can be empty.
         */
        fun buildSharedElements(): List<Pair<View, String>> {
            applyTransitionNames()

            val pairs = arrayListOf<Pair<View, String>>()

            getImageView()?.let {
                pairs.add(Pair.create(it, it.transitionName))
            }

            getLabelView()?.let {
                pairs.add(Pair.create(it, it.transitionName))
            }

            getCellView()?.let {
                pairs.add(Pair.create(it, it.transitionName))
            }

            return pairs
        }

    }

    /**
     * ExpertNavigation calls this with true before its fetch and false after it.
     */
    interface LoadingListener {
        fun onLoadingChanged(isLoading: Boolean)
    }

    /**
     * Function object passed to lazy below; it resolves the Hilt entry point from the application
     * context, so MainApplication.INSTANCE must be set before entryPoint is first read.
     */
    object EntryPointInitializer : () -> LoggingComponent {
        override fun invoke(): LoggingComponent {
            val context = MainApplication.INSTANCE.applicationContext
            return EntryPointAccessors.fromApplication(context, LoggingComponent::class.java)
        }
    }

    /**
     * Same pattern as EntryPointInitializer, resolving the data component whose syncManager
     * subclasses use to refresh their models.
     */
    object ComponentInitializer : () -> DataComponent {
        override fun invoke(): DataComponent {
            val context = MainApplication.INSTANCE.applicationContext
            return EntryPointAccessors.fromApplication(context, DataComponent::class.java)
        }
    }

    companion object {
        /**
         * The Sector argument reaches only the Offer and Interview handlers, and every other type
         * ignores it. Any unlisted element, such as a plain String, yields null, which callers
         * must treat as nothing to open.
         */
        fun create(element: Any, context: Sector? = null): Navigation? {
            return when (element) {
                is Win -> {
                    WinsNavigation(element)
                }
                is Offer -> {
                    OfferNavigation(element, context)
                }
                is OfferFavorite -> {
                    OfferFavoriteNavigation(element)
                }
                is Resource -> {
                    ResourceNavigation(element)
                }
                is UseCase -> {
                    UseCaseNavigation(element)
                }
                is CardsGroupLite -> {
                    CardGroupNavigation(element)
                }
                is CardsGroup -> {
                    CardGroupNavigation(element)
                }
                is News -> {
                    SimpleNewsNavigation(element)
                }
                is NewsTopic -> {
                    NewsTopicNavigation(element)
                }
                is ExternalSharedArticle -> {
                    ExternalSharedArticleNavigation(element)
                }
                is NewsItem -> {
                    createFromNewsItem(element)
                }
                is ExternalNews -> {
                    ExternalNewsNavigation(element)
                }
                is Expert -> {
                    ExpertNavigation(element)
                }
                is Interview -> {
                    InterviewNavigation(element, context)
                }
                is PotentialRoute -> {
                    PotentialRouteNavigation(element)
                }
                is Industry -> {
                    IndustryNavigation(element)
                }
                is LandeVio -> {
                    LandeVioNavigation(element)
                }
                is CxOProfileNavigation.CxONavigation -> {
                    CxOProfileNavigation(element)
                }
                else -> null
            }
        }

        /**
         * Dispatches on the wrapped news object rather than on the wrapper. Most handlers receive
         * the whole NewsItem and so keep its sectionType, but the Interview handler gets only the
         * unwrapped Interview, so its section type is dropped. Unknown payloads return null.
         */
        fun createFromNewsItem(value: NewsItem): Navigation? {
            return when (value.news) {
                is News -> {
                    SimpleNewsNavigation(value)
                }
                is Win -> {
                    WinsNavigation(value)
                }
                is ExternalNews -> {
                    ExternalNewsNavigation(value)
                }
                is NewsTopic -> {
                    NewsTopicNavigation(value)
                }
                is ExternalSharedArticle -> {
                    ExternalSharedArticleNavigation(value)
                }
                is Interview -> {
                    // news is a var, so Kotlin cannot smart-cast it after the is check and an
                    // explicit cast is needed.
                    InterviewNavigation(value.news as Interview)
                }
                else -> null
            }
        }

    }

    /**
     * Starts false; subclasses read it through isEnabled() to choose their behaviour.
     */
    private var isEnabled: Boolean = false

    /**
     * Resolved on first access and then reused for the life of this instance; Kotlin's default
     * lazy is synchronized, so concurrent first reads resolve it once.
     */
    val entryPoint: LoggingComponent by lazy(EntryPointInitializer)
    val component: DataComponent by lazy(ComponentInitializer)

    abstract suspend fun open(context: Context, transitionViews: TransitionViews?, loadingListener: LoadingListener? = null)

    abstract suspend fun download(loadingListener: LoadingListener? = null): Navigation

    /**
     * Returns this so the call chains after create, e.g. create(win)?.setEnabled(true).
     */
    fun setEnabled(value: Boolean): Navigation {
        isEnabled = value
        return this
    }

    // Currently leaves the navigation unchanged.
    fun configure(germanMode: Boolean): Navigation {
        return this
    }

    fun isEnabled(): Boolean {
        return isEnabled
    }

    /**
     * Uses the scale-up bundle while the cell view is still alive; otherwise it starts the
     * activity with no options.
     */
    fun launch(context: Context, intent: Intent, transitionViews: TransitionViews?) {
        val options = transitionViews?.makeBundle()
        if (options != null) {
            context.startActivity(intent, options)
        } else {
            context.startActivity(intent)
        }
    }

}
