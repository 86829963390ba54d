/*
 * Hosts the offer story screen. It builds one story fragment from the launch extras and places it
 * in the layout's container. The story id is also written to the saved state so that it survives
 * recreation. On back, the fragment's story ids are returned to the caller as the activity result.
 * createIntent writes exactly the extras that the lazy properties read back.
 */
package com.capgemini.oscar.screens.offer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.offers.OfferType
import app.ui.util.replaceOrCreateFragment
import app.offer.story.OfferHiltActivity
import app.offer.story.StoryType
import app.offer.story.OfferFragment as OfferStoryFragment
import app.offer.story.StoryListProvider as OfferPageHandler

class OfferActivity : OfferHiltActivity() {

    private var storyId: Long = -1

    /**
     * Defaults to the first page when the extra is absent.
     */
    private val index by lazy { intent?.getIntExtra(INDEX, 0) ?: 0 }

    /**
     * Expects the extra to be present; createIntent always writes it.
     */
    private val storyType by lazy { intent?.getSerializableExtra(STORY_TYPE) as StoryType }

    private val cardGroupLiteId by lazy {
        // The hasExtra check keeps null distinct from 0, so a caller that passes no id reads back
        // null rather than 0.
        intent?.takeIf { it.hasExtra(CARD_GROUP_LITE_ID) }?.getLongExtra(CARD_GROUP_LITE_ID, 0L)
    }

    private val offerType by lazy { intent?.getSerializableExtra(OFFER_TYPE) as? OfferType }

    private lateinit var fragment: OfferStoryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)

        // The intent extra wins, and the saved state is read only when the intent carries no id
        // (-1).
        storyId = intent?.getLongExtra(STORY_ID, -1) ?: -1
        if (storyId == -1L) {
            storyId = savedInstanceState?.getLong(STORY_ID) ?: -1
        }

        // A new fragment is built on every onCreate with the resolved id and the other extras.
        fragment = OfferStoryFragment.newInstance(storyId, index, storyType, cardGroupLiteId, offerType)

        replaceOrCreateFragment(
            R.id.container,
            "OfferFragment"
        ) { fragment }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STORY_ID, storyId)
    }

    override fun onBackPressed() {
        // The fragment must also implement the story list interface; its ids go out as an
        // ArrayList under "PAGE_KEY".
        val keys = (fragment as OfferPageHandler).getStoryIds()
        setResult(Activity.RESULT_OK, Intent().putExtra("PAGE_KEY", ArrayList(keys)))
        super.onBackPressed()
    }

    override fun showsToolbar() = true

    override fun isHomeEnabled() = true

    override fun getThemeResId() = 0

    override fun showsStatusBar() = true

    companion object {
        const val STORY_ID = "STORY_ID"
        const val INDEX = "INDEX"
        const val STORY_TYPE = "STORY_TYPE"
        const val CARD_GROUP_LITE_ID = "CARD_GROUP_LITE_ID"
        const val OFFER_TYPE = "OFFER_TYPE"

        fun createIntent(context: Context, storyId: Long, storyType: StoryType, index: Int = 0, cardGroupLiteId: Long? = null,offerType: OfferType?=null): Intent {
            return Intent(context, OfferActivity::class.java)
                .putExtra(STORY_ID, storyId)
                .putExtra(INDEX, index)
                .putExtra(STORY_TYPE, storyType)
                .putExtra(OFFER_TYPE,offerType)
                .apply { if (cardGroupLiteId != null) putExtra(CARD_GROUP_LITE_ID, cardGroupLiteId) }
        }
    }
}
