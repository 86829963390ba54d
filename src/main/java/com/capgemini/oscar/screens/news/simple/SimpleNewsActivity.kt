/*
 * Shows one news article, launched through the intent that Launcher.createIntent builds. The
 * intent carries the article id and section type extras, which the lazy properties read back.
 * onCreate sets the layout, records the article page view, and then attaches SimpleNewsFragment
 * under a fixed tag.
 */
package com.capgemini.oscar.screens.news.simple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.news.model.SimpleNewsFragment
import app.news.model.SimpleNewsHiltActivity
import app.analytics.NewsAnalytics
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.SectionType

class SimpleNewsActivity : SimpleNewsHiltActivity() {

    /**
     * A missing intent or missing extra both give -1.
     */
    private val articleId: Long by lazy { intent?.getLongExtra("ARTICLE_ID", -1L) ?: -1L }
    /**
     * An absent extra, or one that is not a SectionType, gives null.
     */
    private val sectionType: SectionType? by lazy { intent?.getSerializableExtra("NEWS_GROUP_TYPE") as? SectionType }

    /**
     * lateinit means this must be assigned before onCreate calls it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsAnalytics: NewsAnalytics

    override fun finish() {
        // Enter animation 0 means none, while the closing screen plays anim_stay.
        overridePendingTransition(0, R.anim.anim_stay)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_news)

        newsAnalytics.trackNewsArticlePage()
        replaceOrCreateFragment(
            id = R.id.simpleNewsContent,
            fragmentTag = "SimpleNewsFragment",
            createBlock = { SimpleNewsFragment.newInstance(articleId, sectionType) }
        )
    }

    companion object Launcher {
        fun createIntent(context: Context, articleId: Long, type: SectionType?): Intent {
            return Intent(context, SimpleNewsActivity::class.java).apply {
                // These keys must match the ones read by articleId and sectionType.
                putExtra("ARTICLE_ID", articleId)
                putExtra("NEWS_GROUP_TYPE", type)
            }
        }
    }
}
