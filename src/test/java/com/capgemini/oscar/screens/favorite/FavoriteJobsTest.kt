package com.capgemini.oscar.screens.favorite

import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import app.favorite.bottomsheet.BottomSheetFavoriteFragment
import app.favorite.folder.CreateFolderSheet
import app.favorite.question.YesNoQuestionSheet
import app.ui.binding.BottomSheetInputBinding
import app.ui.binding.UnderlinedListBinding
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.capgemini.oscar.screens.favorite.detail_folder.DetailFolderFavoritesActivity
import com.capgemini.oscar.screens.news.external.WebSharedNewsActivity
import com.capgemini.oscar.screens.news.external.ExternalNewsViewModel
import androidx.lifecycle.ViewModelProvider
import com.capgemini.oscar.ui.buttons.favorite.AddToFavorite
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Waits as [waitFor] does, letting the main looper's clock run on so delayed work (loaders, animations) happens. */
    private fun <T> settle(what: String, done: () -> T?): T = waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun recycler(activity: android.app.Activity): RecyclerView {
        fun find(v: android.view.View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return waitFor("a list") { find(activity.window.decorView) }
    }

    private fun api(method: String, path: String, json: String? = null): String =
        OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/api/2/$path").header("Authorization", "Bearer ${userManager.jwtToken}")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

    private fun find(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** H1: the heart on a shared web article, a new folder from the sheet, POST favorite-folders and favorites; the local copy makes the next tap ask to remove it. */
    @Test
    fun theHeartSavesAnArticleIntoANewFolder() {
        storeSignIn(UserManager.UserType.SSO)
        val news = launch<WebSharedNewsActivity>(WebSharedNewsActivity.createIntent(context, 321))
        settle("the article") { find(news.window.decorView) { it is TextView && it.text.toString() == "blog.example" } }
        val heart = find(news.window.decorView) { it is AddToFavorite }!!
        heart.performClick()
        val fragments = news.supportFragmentManager
        val sheet = settle("the folder sheet") { fragments.fragments.filterIsInstance<BottomSheetFavoriteFragment>().firstOrNull() }
        val folders = (sheet.viewBinding as UnderlinedListBinding).folderRecyclerView
        settle("the new-folder entry") { folders.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val create = settle("the new-folder sheet") { fragments.fragments.filterIsInstance<CreateFolderSheet>().firstOrNull()?.viewBinding as BottomSheetInputBinding? }
        create.folderNameEditText.setText("Reading list")
        create.footerText.performClick()
        settle("the article in the new folder") { api("GET", "favorite-folders").takeIf { it.contains("Reading list") && it.contains("\"itemId\":321") } }
        val viewModel = ViewModelProvider(news).get(ExternalNewsViewModel::class.java)
        settle("the heart to turn on") { viewModel.favorite.value?.takeIf { it } }
        heart.performClick()
        settle("the question to remove it") { fragments.fragments.filterIsInstance<YesNoQuestionSheet>().firstOrNull() }
    }

    /** H2: the folder list from favorite-folders opens a folder, which lists its favourites. */
    @Test
    fun aFolderOpensWithItsFavorites() {
        storeSignIn(UserManager.UserType.SSO)
        api("POST", "favorites", """{"type": "news", "itemId": 301, "folderId": 1}""")
        val activity = launch<FavoriteActivity>(FavoriteActivity.createIntent(context))
        val list = recycler(activity)
        settle("the folder row") { list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        val intent = settle("the next screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(DetailFolderFavoritesActivity::class.java.name, intent.component?.className)
        assertEquals(1L, intent.getLongExtra("FOLDER_ID", -1))
        val folder = launch<DetailFolderFavoritesActivity>(intent)
        val items = recycler(folder)
        settle("the favourite in the folder") { items.adapter?.itemCount?.takeIf { it > 0 } }
    }
}
