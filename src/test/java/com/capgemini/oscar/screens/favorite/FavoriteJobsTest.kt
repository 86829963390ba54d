/*
 * Robolectric tests of favourites: saving a shared web article into a new folder, opening folders
 * and filtering their items, moving and deleting selected favourites, and deleting a folder. State
 * is set up and checked directly against the fake backend through api, while settle repeats a
 * lookup until it gives a non-null value, which most steps need because sheets, rows and reloads
 * appear asynchronously. Edit-mode selection goes through select, which retries until the fragment
 * is in edit mode and the control that needs a selection shows.
 */
package com.capgemini.oscar.screens.favorite

import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import app.favorite.bottomsheet.BottomSheetFavoriteFragment
import app.favorite.folder.CreateFolderSheet
import app.favorite.question.YesNoQuestionSheet
import app.ui.binding.BottomSheetInputBinding
import app.ui.binding.UnderlinedListBinding
import app.ui.binding.ButtonTextBinding
import app.ui.binding.FavoriteDetailBinding
import app.ui.binding.RecyclerScreenBinding2
import app.favorite.bottomsheet.FolderAdapter
import app.favorite.bottomsheet.Folder
import app.favorite.bottomsheet.FolderType
import app.favorite.detail.DetailFolderFavoritesFragment
import app.favorite.folder2.MainFavoritesFragment
import app.favorite.folder2.FavoritesDetailFragment
import org.json.JSONObject
import com.capgemini.oscar.api.models.favorite.FavoriteFolder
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
import org.junit.Assert.assertNull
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

    /**
     * Depth-first search returning the first view, each parent before its children, that match
     * accepts, or null when none does.
     */
    private fun find(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** Taps the sheet's folder that [match] picks (the stored folders come first, the new-folder entry last). */
    private fun pick(sheet: BottomSheetFavoriteFragment, match: (Folder) -> Boolean) {
        val folders = (sheet.viewBinding as UnderlinedListBinding).folderRecyclerView
        // Waits for the adapter to be set and to hold a matching folder; indexOfFirst gives -1 for
        // no match, which takeIf turns into null so the wait goes on.
        val at = settle("the folder") { (folders.adapter as FolderAdapter?)?.folders?.indexOfFirst(match)?.takeIf { it >= 0 } }
        // Scrolls first because a view holder exists only for a laid-out row, and a folder further
        // down would give none.
        folders.scrollToPosition(at)
        settle("its row") { folders.findViewHolderForAdapterPosition(at)?.itemView }.performClick()
    }

    /** The heart on a shared web article, a new folder from the sheet, POST favorite-folders and favorites; the local copy makes the next tap ask to remove it. */
    @Test
    fun theHeartSavesAnArticleIntoANewFolder() {
        storeSignIn(UserManager.UserType.SSO)
        val news = launch<WebSharedNewsActivity>(WebSharedNewsActivity.createIntent(context, 321))
        // Waits for the article's source text, which shows the article has loaded before the heart
        // is tapped.
        settle("the article") { find(news.window.decorView) { it is TextView && it.text.toString() == "blog.example" } }
        val heart = find(news.window.decorView) { it is AddToFavorite }!!
        heart.performClick()
        val fragments = news.supportFragmentManager
        val sheet = settle("the folder sheet") { fragments.fragments.filterIsInstance<BottomSheetFavoriteFragment>().firstOrNull() }
        pick(sheet) { it.type == FolderType.ADD_NEW_ONE }
        val create = settle("the new-folder sheet") { fragments.fragments.filterIsInstance<CreateFolderSheet>().firstOrNull()?.viewBinding as BottomSheetInputBinding? }
        create.folderNameEditText.setText("Reading list")
        create.footerText.performClick()
        // The server's folder list must contain both the new folder's name and the article's
        // itemId 321.
        settle("the article in the new folder") { api("GET", "favorite-folders").takeIf { it.contains("Reading list") && it.contains("\"itemId\":321") } }
        val viewModel = ViewModelProvider(news).get(ExternalNewsViewModel::class.java)
        // Reads the heart's state from the activity's ExternalNewsViewModel; only once favorite is
        // true is the second tap expected to ask about removal.
        settle("the heart to turn on") { viewModel.favorite.value?.takeIf { it } }
        heart.performClick()
        settle("the question to remove it") { fragments.fragments.filterIsInstance<YesNoQuestionSheet>().firstOrNull() }
    }

    /** The folder list from favorite-folders opens a folder, which lists its favourites (an offer's card among them); a type chip filters them. */
    @Test
    fun aFolderOpensWithItsFavorites() {
        storeSignIn(UserManager.UserType.SSO)
        api("POST", "favorites", """{"type": "news", "itemId": 301, "folderId": 1}""")
        api("POST", "favorites", """{"type": "groupOffer", "itemId": 1, "folderId": 1}""")
        val activity = launch<FavoriteActivity>(FavoriteActivity.createIntent(context))
        val list = recycler(activity)
        // Adapter position 0 is not a folder (row() below maps item index i to position i + 1), so
        // position 1 is the first folder.
        settle("the folder row") { list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        val intent = settle("the next screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(DetailFolderFavoritesActivity::class.java.name, intent.component?.className)
        assertEquals(1L, intent.getLongExtra("FOLDER_ID", -1))
        val folder = launch<DetailFolderFavoritesActivity>(intent)
        val items = recycler(folder)
        // Both view holders must exist at once, so the two seeded favourites are laid out before
        // the chip is tapped.
        settle("both favourites shown") { (0..1).map { items.findViewHolderForAdapterPosition(it) }.takeIf { it.all { h -> h != null } } }
        tap(shown({ folder.window.decorView }, "Offers"))
        // After the Offers chip only the groupOffer favourite should remain, so the count drops
        // from 2 to 1.
        settle("only the offer left") { items.adapter?.itemCount?.takeIf { it == 1 } }
    }

    /** A folder with no favourites isn't opened; one with favourites is. */
    @Test
    fun onlyFoldersWithFavoritesOpen() {
        storeSignIn(UserManager.UserType.SSO)
        val later = JSONObject(api("POST", "favorite-folders", """{"name": "Later", "color": "#E0A000"}""")).getLong("id")
        api("POST", "favorites", """{"type": "news", "itemId": 301, "folderId": $later}""")
        val activity = launch<FavoriteActivity>(FavoriteActivity.createIntent(context))
        val fragment = activity.supportFragmentManager.findFragmentByTag("FavoriteFragment") as MainFavoritesFragment
        val list = (fragment.viewBinding as RecyclerScreenBinding2).recyclerView
        shown({ list }, "Later")
        // Maps a folder name to its row at position index + 1; an unknown name gives index -1 and
        // so position 0, which holds no folder.
        fun row(name: String) = list.findViewHolderForAdapterPosition(1 + fragment.adapter!!.items.indexOfFirst { (it.element as FavoriteFolder).name == name })!!.itemView
        row("My favorites").performClick()
        // My favorites holds nothing here, so its tap should start nothing; forty 16 ms frames,
        // 640 ms in all, give any start time to happen before asserting none did.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertNull(shadowOf(activity).nextStartedActivity)
        row("Later").performClick()
        assertEquals(later, nextStarted(activity).getLongExtra("FOLDER_ID", -1))
    }

    private fun sheetQuestion(activity: androidx.fragment.app.FragmentActivity) =
        settle("the question") { activity.supportFragmentManager.fragments.filterIsInstance<YesNoQuestionSheet>().firstOrNull()?.viewBinding as ButtonTextBinding? }

    /** Turns edit mode on and taps the row once the list has settled; a reload (or an item animation ending the tap's) undoes either, so both are done again then. */
    private fun select(fragment: FavoritesDetailFragment, list: RecyclerView, edit: View, row: () -> View?, selected: View) {
        // Set after the row is tapped in edit mode and cleared whenever edit mode has to be turned
        // on again, so each edit session taps the row once instead of toggling it on every retry.
        var tapped = false
        settle("a row selected") {
            val view = row()
            // Acts only when the row exists and the list has no pending updates or running
            // animation, since a tap during either could land on a row about to change.
            if (view != null && !list.hasPendingAdapterUpdates() && !list.isAnimating) {
                if (!fragment.isEditMode()) { edit.performClick(); tapped = false } else if (!tapped) { view.performClick(); tapped = true }
            }
            // The wait ends when the control that needs a selection is shown while edit mode is
            // still on.
            selected.takeIf { it.isShown && fragment.isEditMode() }
        }
    }

    /** Opens folder 1 and selects its first favourite in edit mode. */
    private fun selectFirstFavorite(): Pair<DetailFolderFavoritesActivity, FavoriteDetailBinding> {
        val folders = launch<FavoriteActivity>(FavoriteActivity.createIntent(context))
        settle("the folder row") { recycler(folders).findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        val folder = launch<DetailFolderFavoritesActivity>(nextStarted(folders))
        // Found by its tag so its view binding gives direct access to the list, the edit button
        // and the footer.
        val fragment = folder.supportFragmentManager.findFragmentByTag("FavoriteFolderFragment") as DetailFolderFavoritesFragment
        val binding = fragment.viewBinding as FavoriteDetailBinding
        select(fragment, binding.recyclerView, binding.buttonEditFav, { binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView }, binding.buttonContent)
        return folder to binding
    }

    /** Favourites picked in edit mode move to the folder picked in the sheet: PATCH favorite-folders/{id}. */
    @Test
    fun selectedFavoritesMoveToAnotherFolder() {
        storeSignIn(UserManager.UserType.SSO)
        api("POST", "favorites", """{"type": "news", "itemId": 301, "folderId": 1}""")
        val later = JSONObject(api("POST", "favorite-folders", """{"name": "Later", "color": "#E0A000"}""")).getLong("id")
        val (folder, binding) = selectFirstFavorite()
        // The footer opens the folder sheet for moving the selection.
        binding.footer.performClick()
        val sheet = settle("the folder sheet") { folder.supportFragmentManager.fragments.filterIsInstance<BottomSheetFavoriteFragment>().firstOrNull() }
        pick(sheet) { it.name == "Later" }
        settle("the favourite in Later") { api("GET", "favorite-folders/$later").takeIf { it.contains("\"itemId\":301") } }
    }

    /** Favourites picked in edit mode are deleted once the question is answered yes: DELETE favorites/{id}. */
    @Test
    fun selectedFavoritesAreDeletedAfterTheQuestion() {
        storeSignIn(UserManager.UserType.SSO)
        api("POST", "favorites", """{"type": "news", "itemId": 301, "folderId": 1}""")
        val (folder, binding) = selectFirstFavorite()
        // In this screen the count text opens the delete question.
        binding.countText.performClick()
        sheetQuestion(folder).positiveButton.performClick()
        // An empty favorites array in folder 1 shows the delete reached the server.
        settle("the folder emptied") { api("GET", "favorite-folders/1").takeIf { it.contains("\"favorites\":[]") } }
    }

    /** A folder picked in the list's edit mode is deleted once the question is answered yes: DELETE favorite-folders/{id}. */
    @Test
    fun aSelectedFolderIsDeletedAfterTheQuestion() {
        storeSignIn(UserManager.UserType.SSO)
        api("POST", "favorite-folders", """{"name": "Old", "color": "#E0A000"}""")
        val activity = launch<FavoriteActivity>(FavoriteActivity.createIntent(context))
        val fragment = activity.supportFragmentManager.findFragmentByTag("FavoriteFragment") as MainFavoritesFragment
        val binding = fragment.viewBinding as RecyclerScreenBinding2
        shown({ binding.recyclerView }, "Old")
        // A lambda so each retry in select looks the row up afresh, with folder items starting at
        // adapter position 1.
        val row = { binding.recyclerView.findViewHolderForAdapterPosition(1 + fragment.adapter!!.items.indexOfFirst { (it.element as FavoriteFolder).name == "Old" })?.itemView }
        select(fragment, binding.recyclerView, binding.buttonEditFav, row, binding.deleteButton)
        binding.deleteButton.performClick()
        sheetQuestion(activity).positiveButton.performClick()
        settle("the folder gone") { api("GET", "favorite-folders").takeIf { !it.contains("Old") } }
        // Once no folder is left on the server, a reload empties the list.
        settle("the list reloaded") { fragment.adapter!!.items.none { (it.element as FavoriteFolder).name == "Old" }.takeIf { it } }
        // Makes the next favorite-folders answer an empty list with status 200, so coming back to
        // the screen loads no folders at all.
        backend.queueFault(200, "[]", path = "favorite-folders")
        comeBack(activity)
        settle("the list emptied") { fragment.adapter!!.items.isEmpty().takeIf { it } }
    }
}
