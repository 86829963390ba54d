/*
 * Shows an external news article in a web view. onCreate inflates the binding, subscribes to the
 * view model, wires the listeners, then asks the view model to load the article whose id came in
 * the intent. Each news state records a consultation through newsManager, keeps the article for
 * favorite clicks, requests its favorite status, and sets up sharing, animations and delayed
 * tutorials before loading the URL. newsManager and newsAnalytics are lateinit, so they must be
 * assigned before a news state arrives or onResume runs.
 */
package com.capgemini.oscar.screens.news.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.capgemini.oscar.R
import app.ui.common.AnimationController
import com.capgemini.oscar.api.models.news.ExternalNews
import screens.news.external.BaseWebNewsActivity
import app.analytics.NewsAnalytics
import app.news.NewsManager
import app.ui.binding.NewsArticleBinding as ActivityWebArticleBinding
import app.ui.util.requireConnection
import kotlinx.coroutines.launch

class WebNewsActivity : BaseWebNewsActivity() {

    companion object {
        /**
         * Puts the id under the "NEWS_ID" key that newsId reads back.
         */
        fun createIntent(context: Context, newsId: Long): Intent =
            Intent(context, WebNewsActivity::class.java).putExtra("NEWS_ID", newsId)
    }

    /**
     * Falls back to -1 when the intent or its extra is missing.
     */
    private val newsId: Long by lazy { intent?.getLongExtra("NEWS_ID", -1L) ?: -1L }

    private val viewModel: ExternalNewsViewModel by viewModels()

    lateinit var newsManager: NewsManager

    lateinit var newsAnalytics: NewsAnalytics

    /**
     * Set only in bindNews, so a favorite click before any news state arrives passes null to the
     * view model.
     */
    private var currentNews: ExternalNews? = null

    /* ---------- ViewBinding ---------- */

    private lateinit var binding: ActivityWebArticleBinding

    private fun setupListeners() {
        with(binding) {
            addToFavorite.setOnClickListener {
                requireConnection {
                    viewModel.onFavoriteClicked(currentNews)
                }
            }

            image.setOnClickListener {
                onBackPressed()
            }

            // Hands the progress bar to the web view.
            webNews.progressBar = progressBar

            // Hidden until bindNews has an article to share.
            share.visibility = View.GONE
            if (sessionService.isGuest()) favorite.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            favorite.observe(this@WebNewsActivity) { isFavorite ->
                binding.addToFavorite.updateFavorite(isFavorite)
            }
            news.observe(this@WebNewsActivity) { state ->
                this@WebNewsActivity.launch { newsManager.consultNews(state.news.id ?: -1) }
                bindNews(state.news)
            }
        }
    }

    private fun bindNews(news: ExternalNews) {
        currentNews = news

        viewModel.isFavorite(news)

        binding.apply {
            share.visibility = View.VISIBLE
            // Whether the favorite tutorial is showing is checked when the news binds, not when
            // the 1.2 s delay ends.
            if (news.isEncourageShare && !addToFavorite.tutorialIsShowing) {
                share.postDelayed({
                    share.showTutorial()
                }, 1200L)
            }

            share.setOnClickListener {
                share.hideTutorial()
                val text = "This article should interest you !\n${news.title}\n${news.url}"
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }

                val shareIntent: Intent = Intent.createChooser(sendIntent, "Share the article")

                startActivity(shareIntent)
            }

            // Starts every animator of both buttons after a 200 ms delay.
            listOf<AnimationController>(
                addToFavorite,
                share
            )
                .flatMap { it.animators }
                .onEach { it.startDelay = 200 }
                .forEach { it.start() }

            // The onboarding condition is checked only when the 700 ms delay ends.
            addToFavorite.postDelayed({
                if (sessionService.hasToShowFavoriteOnboarding()) {
                    binding.addToFavorite.showTutorial()
                }
            }, 700L)
        }

        // With no URL, the bar title and the web view are left unchanged.
        news.url?.let { url ->
            binding.barTitle.text = url.displayed
            binding.webNews.loadUrl(url.full)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the observers and listeners below, since both use it.
        binding = ActivityWebArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        setupListeners()
        viewModel.loadExternalNews(newsId)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to the page counts again.
        newsAnalytics.trackExternalNewsDetailPage()
    }

    override fun getThemeColor(): Int {
        return ContextCompat.getColor(this, R.color.cg_theme_primary)
    }
}
