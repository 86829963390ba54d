/*
 * Opens a "show more" news screen and picks its content fragment from the SectionType passed in
 * the launch intent. createIntent packs the title, folder id, section type and sectors as extras,
 * and the lazy properties read them back when onCreate builds the fragment. The hot topics, last
 * topic article and topic folder types get a folder-content fragment and a topic-folder analytics
 * event. Every other type gets a category list fragment with the sectors and a view-more-category
 * event.
 */
package com.capgemini.oscar.screens.main.sso.news.show_more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.NewsAnalytics
import app.news.showmore.section.ShowMoreNewsActivityBase
import app.news.showmore.category.ShowMoreNewsFragment
import app.news.folder.content.ShowFolderNewsContentFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.api.models.sector.Sector
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowMoreNewsActivity : ShowMoreNewsActivityBase() {

    /**
     * This is lateinit, so it must be assigned before onCreate reaches the fragment factory, or
     * reading it throws.
     */
    lateinit var newsAnalytics: NewsAnalytics

    private val title: String? by lazy {
        intent?.getStringExtra(TITLE_KEY)
    }

    private val folderId: Long? by lazy {
        // A missing extra reads back as -1, so this is null only when there is no intent.
        intent?.getLongExtra(FOLDER_ID, -1L)
    }

    private val sectionType: SectionType by lazy {
        // The cast is to a non-null SectionType, so a missing or null extra makes it throw when
        // onCreate first reads the property.
        intent?.getSerializableExtra(SECTION_TYPE) as SectionType
    }

    private val sectors: List<Sector>? by lazy {
        intent?.getParcelableArrayListExtra<Sector>(SECTOR_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_toolbar)
        replaceOrCreateFragment(R.id.lyFragmentContainer, "ShowMoreFragment") {
            when (sectionType) {
                SectionType.HOT_TOPICS,
                SectionType.LAST_TOPIC_ARTICLE,
                SectionType.TOPIC_FOLDER -> {
                    newsAnalytics.trackTopicFolderPage()
                    ShowFolderNewsContentFragment.newInstance(title, folderId, sectionType)
                }
                else -> {
                    newsAnalytics.trackViewMoreCategoryPage()
                    ShowMoreNewsFragment.newInstance(title, sectionType, sectors)
                }
            }
        }
    }

    companion object {
        private const val SECTION_TYPE = "SECTION_TYPE"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val FOLDER_ID = "FOLDER_ID"
        private const val SECTOR_KEY = "SECTOR_KEY"
        fun createIntent(context: Context, title: String?, folderId: Long?, sectionType: SectionType?, sectors: List<Sector>?): Intent =
            Intent(context, ShowMoreNewsActivity::class.java)
                .putExtra(SECTION_TYPE, sectionType)
                .putExtra(TITLE_KEY, title)
                .putExtra(FOLDER_ID, folderId)
                .putParcelableArrayListExtra(SECTOR_KEY, ArrayList(sectors ?: emptyList()))
    }
}
