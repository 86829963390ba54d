/*
 * Robolectric tests of the wins screens against the test backend: renaming and deleting one's own
 * win, opening a win from the list, the lock step a guest gets, and posting a win through the
 * submit form. Helpers post a win straight to user-wins, open its detail and manage sheet, and
 * fill the name or description bottom sheets through their shared form binding. Steps of the
 * submit form are read from the nav host's primary navigation fragment. Each wait is a block that
 * yields null until the awaited view, text or backend state is there.
 */
package com.capgemini.oscar.screens.wins

import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import app.screens.wins.detail.WinDetailFragment
import app.ui.binding.WinDetailBinding2
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.screens.wins.detail.WinDetailActivity
import com.capgemini.oscar.screens.wins.list.WinsListActivity
import com.capgemini.oscar.screens.wins.submit.WinSubmitActivity
import com.capgemini.oscar.screens.wins.submit.WinSubmitFragment
import app.screens.wins.list.WinsListFragment
import app.ui.binding.CollapsingToolbarBinding3
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.hilt.base.SubmitWarningBottomSheet
import app.ui.binding.MultilineFormBinding
import app.ui.binding.SearchFormBinding
import app.ui.binding.UnderlinedButtonBinding
import app.ui.binding.WinDetailBinding
import app.ui.binding.VideoItemBinding
import com.capgemini.oscar.screens.wins.submit.lock.WinSubmitLockFragment
import android.view.View
import app.ui.binding.WinSubmitBinding
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.wins.submit.WinSubmitViewModel
import com.capgemini.oscar.screens.wins.submit.opportunity.WinSelectOpportunityFragment
import com.capgemini.oscar.screens.wins.submit.recap.WinOpportunityRecapFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WinJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /** Fills and saves the name or description sheet [tag] that [parent] shows. */
    private fun fill(parent: Fragment, tag: String, text: String) {
        // The sheet is a DialogFragment in parent's child fragment manager under tag, and it is
        // used only once its view exists.
        val sheet = settle("the $tag") { (parent.childFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment?)?.takeIf { it.view != null } }
        // The name and description sheets share MultilineFormBinding, so the same body and
        // subtitle views serve both.
        val form = MultilineFormBinding.bind(sheet.requireView())
        form.body.setText(text)
        // The subtitle is the view whose click saves the typed text.
        form.subtitle.performClick()
    }

    /** A win of the signed-in user, posted as the submit form posts one; its uuid. */
    private fun myWin(): String {
        // The test backend stores this body with a new id, a random uuid and isMine set to true,
        // and answers only with a message, so the uuid has to be read back.
        api("POST", "user-wins", """{"name": "Harbour data deal", "description": "Two-year platform.", "isMine": true,
            "customer": {"thorId": "C-200", "name": "Volt Energy", "location": "Madrid"},
            "opportunity": {"thorId": "O-2001", "name": "Grid analytics", "accountId": "C-200", "accountName": "Volt Energy", "accountLocation": "Madrid", "totalBookingsInEuros": "LessThan100k"}}""")
        // mineOnly=true keeps the wins marked isMine, in stored order, so index 0 is this win only
        // while no earlier win of the user's is stored.
        return JSONArray(api("GET", "user-wins?mineOnly=true")).getJSONObject(0).getString("uuid")
    }

    private fun myWinDetail(uuid: String): Pair<WinDetailActivity, WinDetailFragment> {
        val detail = launch<WinDetailActivity>(WinDetailActivity.createIntent(context, uuid, true))
        val fragment = detail.supportFragmentManager.findFragmentByTag("WinDetailFragment") as WinDetailFragment
        // The title check waits until the detail has loaded this win; the manage button is clicked
        // only after that.
        settle("the win's title") { (fragment.viewBinding as WinDetailBinding2).titleTextView.text.toString().takeIf { it == "Harbour data deal" } }
        (fragment.viewBinding as WinDetailBinding2).manageButton.performClick()
        return detail to fragment
    }

    /**
     * text is a string resource id; the action is found by its shown text inside the view of the
     * ManageWinSheet child fragment.
     */
    private fun manageAction(fragment: Fragment, text: Int) =
        tap(shown({ fragment.childFragmentManager.findFragmentByTag("ManageWinSheet")?.view }, context.getString(text)))

    /** The owner renames a win through the manage and name sheets: PATCH user-wins/{uuid}, shown on the detail. */
    @Test
    fun theOwnerRenamesAWin() {
        storeSignIn(UserManager.UserType.SSO)
        val uuid = myWin()
        val (_, fragment) = myWinDetail(uuid)
        manageAction(fragment, R.string.win_manage_name)
        fill(fragment, "NameWinSheet", "Harbour data platform")
        // The backend's PATCH copies the body into the stored win but keeps its id, uuid and
        // isMine, so GET by uuid returns the new name.
        settle("the new name stored") { api("GET", "user-wins/$uuid").takeIf { it.contains("Harbour data platform") } }
        settle("the new name shown") { (fragment.viewBinding as WinDetailBinding2).titleTextView.text.toString().takeIf { it == "Harbour data platform" } }
    }

    /** The owner deletes a win from the manage sheet: DELETE user-wins/{uuid}; the screen closes with its message. */
    @Test
    fun theOwnerDeletesAWin() {
        storeSignIn(UserManager.UserType.SSO)
        val uuid = myWin()
        val (detail, fragment) = myWinDetail(uuid)
        manageAction(fragment, R.string.win_manage_delete)
        settle("the screen closed") { detail.isFinishing.takeIf { it } }
        // -1 is the default for a missing extra, so an absent message fails the assertion instead
        // of passing.
        assertEquals(R.string.win_deleted, shadowOf(detail).resultIntent.getIntExtra("WIN_RESULT_MESSAGE", -1))
        // The backend's DELETE removes the win from its list, so the random uuid no longer appears
        // in GET user-wins.
        assertFalse(api("GET", "user-wins").contains(uuid))
    }

    /** The list from user-wins opens a win, whose detail comes from user-wins/{uuid}; another seller's win has no manage button. */
    @Test
    fun aWinFromTheListOpensItsDetail() {
        storeSignIn(UserManager.UserType.SSO)
        val activity = launch<WinsListActivity>(WinsListActivity.createIntent(context, isMine = false))
        val list = recycler(activity)
        // The block yields the item view at position 0 once the list from user-wins is laid out.
        val row = settle("the win row") { list.findViewHolderForAdapterPosition(0)?.itemView }
        // WinAmountBinding.bind reads the amount view straight from the row's item view.
        assertEquals(context.getString(R.string.opportunity_expected_price_type_more_than_1m_and_less_than_50m), app.ui.binding.WinAmountBinding.bind(row).amountView.text.toString())
        row.performClick()
        val intent = settle("the next screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(WinDetailActivity::class.java.name, intent.component?.className)
        val detail = launch<WinDetailActivity>(intent)
        // The detail's binding is cast to WinDetailBinding2, the same layout the owner tests read
        // their title from.
        val binding = (detail.supportFragmentManager.findFragmentByTag("WinDetailFragment") as WinDetailFragment).viewBinding as WinDetailBinding2
        settle("the win's title") { binding.titleTextView.text.toString().takeIf { it == "North Bank cloud deal" } }
        assertEquals("North Bank", binding.clientNameTextView.text.toString())
        assertEquals(View.GONE, binding.manageButton.visibility)
    }

    /** The probe refused (405: a guest has no client registry) opens the submit screen at its lock step, whose title goes back. */
    @Test
    fun aRefusedProbeOpensTheLockStep() {
        // A guest's token is issued for guest, and the backend refuses user-wins/customers with
        // 405 for that caller.
        storeSignIn(UserManager.UserType.GUEST)
        val activity = launch<WinsListActivity>(WinsListActivity.createIntent(context, isMine = false))
        ((activity.supportFragmentManager.findFragmentByTag("WinListFragment") as WinsListFragment).viewBinding as CollapsingToolbarBinding3).title.performClick()
        val intent = settle("the submit screen") { shadowOf(activity).nextStartedActivity }
        // Clicking the list title runs the probe, and its outcome arrives as IS_ALLOWED on the
        // started intent. With a default of true, a missing extra fails here.
        assertFalse(intent.getBooleanExtra("IS_ALLOWED", true))
        val submit = launch<WinSubmitActivity>(intent)
        // The submit activity hosts its steps in a NavHostFragment, and the shown step is that
        // host's primary navigation fragment.
        val host = settle("the nav host") { submit.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() }
        // The block waits for the lock step itself, with its view created, not just for any
        // destination.
        val lock = settle("the lock step") { host.childFragmentManager.primaryNavigationFragment?.takeIf { it is WinSubmitLockFragment && it.view != null } }
        ((lock as WinSubmitLockFragment).viewBinding as VideoItemBinding).titleText.performClick()
        // The title click on the lock step must finish the whole activity, so the wait is on
        // isFinishing.
        settle("the screen closed") { submit.isFinishing.takeIf { it } }
    }

    /** The submit entry probes user-wins/customers?searchString=test and, allowed, opens the form at its second step;
     *  name, description, client search, opportunity and recap lead to POST user-wins. */
    @Test
    fun theSubmitFormPostsAWin() {
        // An SSO token is not guest, so the backend answers the probe's customers search with 200.
        storeSignIn(UserManager.UserType.SSO)
        val activity = launch<WinsListActivity>(WinsListActivity.createIntent(context, isMine = false))
        val list = (activity.supportFragmentManager.findFragmentByTag("WinListFragment") as WinsListFragment).viewBinding as CollapsingToolbarBinding3
        list.title.performClick()
        val intent = settle("the submit screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(WinSubmitActivity::class.java.name, intent.component?.className)
        // The default false makes a missing IS_ALLOWED extra fail, so only an explicit true from
        // the probe passes.
        assertTrue(intent.getBooleanExtra("IS_ALLOWED", false))
        val submit = launch<WinSubmitActivity>(intent)
        val host = settle("the nav host") { submit.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() }
        // step waits for a laid-out primary navigation fragment of type that is not old. Passing
        // old tells apart two steps of the same class, or a return to an earlier instance.
        fun <T : Fragment> step(type: Class<T>, old: Fragment? = null): T =
            settle("the step ${type.simpleName}") { host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) && it !== old && it.view != null }?.let { type.cast(it) } }
        val form = step(WinSubmitFragment::class.java)
        (form.viewBinding as WinSubmitBinding).block2.performClick()
        // block2 leads to the name sheet and block1 to the description sheet, going by the tags
        // filled after each click.
        fill(form, "NameWinSheet", "Harbour data deal")
        (form.viewBinding as WinSubmitBinding).block1.performClick()
        fill(form, "DescriptionSheet", "Two-year platform.")
        (form.viewBinding as WinSubmitBinding).block3.performClick()
        // block3 leads to the client search, the first of two WinSelectOpportunityFragment steps.
        val clients = step(WinSelectOpportunityFragment::class.java)
        (clients.viewBinding as SearchFormBinding).searchedText.setText("Volt")
        // The backend returns customers whose name contains searchString, ignoring case; the first
        // row is clicked once the search for Volt has returned it.
        settle("the client found") { (clients.viewBinding as SearchFormBinding).recyclerView.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The opportunity list is a second WinSelectOpportunityFragment, so clients is passed to
        // skip the step already shown.
        val opportunities = step(WinSelectOpportunityFragment::class.java, clients)
        // ViewModelProvider on the activity gives the activity-scoped WinSubmitViewModel instance.
        val viewModel = ViewModelProvider(submit).get(WinSubmitViewModel::class.java)
        // The backend lists the opportunities whose accountId equals the customerId query; the
        // chosen client is expected to have two.
        settle("the client's opportunities") { viewModel.opportunities?.takeIf { it.size == 2 } }
        (opportunities.viewBinding as SearchFormBinding).searchedText.setText("Grid")
        settle("the opportunity found") { (opportunities.viewBinding as SearchFormBinding).recyclerView.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        val recap = step(WinOpportunityRecapFragment::class.java)
        // Grid analytics with the label for less than 100k matches the LessThan100k total that
        // myWin posts for the same opportunity.
        settle("the recap") { (recap.viewBinding as WinDetailBinding).opportunityNameTextView.text.toString().takeIf { it == "Grid analytics" } }
        assertEquals(context.getString(R.string.opportunity_expected_price_type_less_than_100k), (recap.viewBinding as WinDetailBinding).amountView.text.toString())
        (recap.viewBinding as WinDetailBinding).dateView.performClick()
        (step(WinSubmitFragment::class.java, form).viewBinding as WinSubmitBinding).title.performClick()
        // The form title's click brings a SubmitWarningBottomSheet onto the activity's own
        // fragment manager, not the nav host's.
        val warning = settle("the warning") { submit.supportFragmentManager.fragments.filterIsInstance<SubmitWarningBottomSheet>().firstOrNull { it.view != null } }
        (warning.viewBinding as UnderlinedButtonBinding).fourthText.performClick()
        // The warning's fourthText click posts the win, and the form then closes itself.
        settle("the form closed") { submit.isFinishing.takeIf { it } }
        // As in the delete test, -1 is the default for a missing message.
        assertEquals(R.string.wins_submit_posted, shadowOf(submit).resultIntent.getIntExtra("WIN_RESULT_MESSAGE", -1))
        // The backend stores each posted win with isMine true, so mineOnly=true lists it.
        assertTrue(api("GET", "user-wins?mineOnly=true").contains("Harbour data deal"))
    }
}
