/*
 * Shows one shared external news article in a web view, looked up by the id that createIntent puts
 * in the launching intent. onCreate registers the observers and click handlers, then asks
 * ExternalNewsViewModel to load the article. When sharedNews emits, the article is marked as
 * consulted through NewsManager and handed to showArticle, which stores it in sharedArticle, loads
 * its URL and starts the share and favorite animations and tutorials. Like and favorite clicks go
 * to the view model, whose like and favorite LiveData then update the icons.
 */
package com.capgemini.oscar.screens.news.external

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.analytics.NewsAnalytics
import app.ui.binding.NewsArticleBinding as ActivityWebArticleBinding
import app.news.NewsManager
import screens.news.external.BaseWebSharedNewsActivity
import app.ui.common.AnimationController
import app.ui.bindings.ViewUtils
import app.ui.util.requireConnection
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.ExternalSharedArticle
import javax.inject.Inject
import kotlinx.coroutines.launch

class WebSharedNewsActivity : BaseWebSharedNewsActivity() {

    /**
     * Uses the same "NEWS_ID" key as createIntent, and falls back to -1 when the intent or the
     * extra is missing.
     */
    private val newsId: Long by lazy { intent?.getLongExtra("NEWS_ID", -1) ?: -1 }
    private val viewModel: ExternalNewsViewModel by viewModels()
    private lateinit var binding: ActivityWebArticleBinding
    var sharedArticle: ExternalSharedArticle? = null
        private set
    /**
     * Local copy of the like state, set from the article in showArticle and from each like
     * emission. The like click reads it to pick the next icon.
     */
    private var liked = false
    @Inject
    lateinit var newsManager: NewsManager
    @Inject
    lateinit var newsAnalytics: NewsAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeViewModel()
        bindClickListeners()
        viewModel.loadSharedExternalNews(newsId)
    }

    override fun onResume() {
        super.onResume()
        newsAnalytics.trackSharedNewsDetailPage()
    }

    private fun observeViewModel() {
        viewModel.favorite.observe(this) { isFavorite ->
            binding.addToFavorite.updateFavorite(isFavorite)
        }

        // The first component of the emitted value is the article.
        viewModel.sharedNews.observe(this) { (article) ->
            // The activity itself is the coroutine scope
            launch {
                newsManager.consultNews(article.id)
            }
            showArticle(article)
        }

        // Only the second component, the like flag, is used.
        viewModel.like.observe(this) { (_, isLiked) ->
            updateLikeIcon(isLiked)
            liked = isLiked
        }
    }

    private fun bindClickListeners() {
        binding.addToFavorite.setOnClickListener {
            requireConnection {
                viewModel.onFavoriteClicked(sharedArticle)
            }
        }

        binding.image.setOnClickListener {
            onBackPressed()
        }

        binding.likeButton.setOnClickListener {
            ViewUtils.animateBounceClickThen(binding.likeButton, 0.7f) {
                // Clicks that come before an article has loaded, or while its likedByMe is null,
                // do nothing. The icon flips at once, but liked itself changes only when
                // viewModel.like emits.
                if (sharedArticle?.id == null) return@animateBounceClickThen
                sharedArticle?.likedByMe ?: return@animateBounceClickThen
                updateLikeIcon(!liked)
                viewModel.likePage(sharedArticle?.id!!, liked)
            }
        }

        binding.webNews.setProgressBar(binding.progressBar)
        binding.share.visibility = View.GONE
        // sessionService comes from the base activity, and guests never see the favorite view.
        if (sessionService.isGuest()) {
            binding.favorite.visibility = View.GONE
        }
    }

    private fun showArticle(article: ExternalSharedArticle) {
        sharedArticle = article
        liked = article.likedByMe!!
        viewModel.isFavorite(article)
        binding.share.visibility = View.VISIBLE
        if (article.isEncourageShare) {
            // The share tutorial appears 1200 ms after the article is shown, and the first share
            // click hides it again.
            binding.share.postDelayed({
                if (article.isEncourageShare)
                    binding.share.showTutorial()
            }, 1200)
        }
        binding.share.setOnClickListener {
            binding.share.hideTutorial()
            val text = "This article should interest you !\n${article.title}\n${article.url}"
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
            }
            startActivity(Intent.createChooser(shareIntent, "Share the article"))
        }

        // Gathers the animators of both controllers into one list, and each starts after a 200 ms
        // delay.
        listOf<AnimationController>(binding.addToFavorite, binding.share).map { controller ->
            controller.animators
        }.flatten().forEach { animator ->
            animator.startDelay = 200
            animator.start()
        }

        // Whether to show the favorite onboarding is checked 700 ms after the article is shown,
        // not right away.
        binding.addToFavorite.postDelayed({
            if (sessionService.hasToShowFavoriteOnboarding()) {
                binding.addToFavorite.showTutorial()
            }
        }, 700)

        // An article without a URL leaves the web view and the bar title as they are.
        article.url?.let {
            binding.webNews.loadUrl(it.full)
            binding.barTitle.text = it.displayed
        }

        if (liked) updateLikeIcon(true) else updateLikeIcon(false)
    }

    private fun updateLikeIcon(isLiked: Boolean) {
        if (isLiked)
            binding.likeButton.setColorFilter(ContextCompat.getColor(this, R.color.like_red), PorterDuff.Mode.SRC_IN)
        else
            binding.likeButton.setColorFilter(ContextCompat.getColor(this, R.color.share_like_unselected), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Every close of this screen reports RESULT_OK to the caller.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun getToolbarColor() = ContextCompat.getColor(this, R.color.white)

    override fun shouldKeepToolbar() = false

    companion object {
        fun createIntent(context: Context, newsId: Long): Intent {
            return Intent(context, WebSharedNewsActivity::class.java).putExtra("NEWS_ID", newsId)
        }
    }
}
