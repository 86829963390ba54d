/*
 * Robolectric tests that sign in, open the profile and feedback screens against the test backend,
 * and check what those screens show and which screen or result follows. Each test stores a sign-in
 * first, launches its activity, then drives views through the fragment's binding. Each wait is a
 * block that yields null until the awaited text, view or state is there.
 */
package com.capgemini.oscar.screens.profile

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import app.profile.ProfileDetailFragment
import app.profile.feedback.detail.FeedbackDetailFragment
import app.ui.binding.AutoCompleteFormBinding
import app.ui.binding.ProfileBinding2
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.screens.profile.feedback.detail.FeedbackDetailActivity
import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeActivity
import com.capgemini.oscar.screens.profile.sectors.SectorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    /** The profile shows users/me and its sector section opens the sector screen. */
    @Test
    fun theProfileShowsTheSignedInUserAndOpensSectors() {
        storeSignIn(UserManager.UserType.SSO)
        // The backend's flags turn wins on, as the app stores them at its start.
        userManager.saveFeatures(false, true, true)
        val activity = launch<ProfileActivity>(ProfileActivity.newIntent(context))
        // The fragment is looked up by the tag ProfileFragment and its viewBinding is cast to
        // ProfileBinding2, so a different tag or layout makes this line throw instead of waiting.
        val binding = (activity.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileDetailFragment).viewBinding as ProfileBinding2
        // takeIf turns any other text into null, so the last name is checked only after users/me
        // has filled the first name with Alex.
        settle("the name from users/me") { binding.firstNameTextView.text.toString().takeIf { it == "Alex" } }
        assertEquals("Martin", binding.lastNameTextView.text.toString())
        // The wins button counts wins; with none it says 0, not the sectors' empty text.
        shown({ binding.myWinButton }, "0")
        binding.sectorSection.performClick()
        // The block yields null until an activity start has been recorded, so the click's
        // navigation has to happen before the class name is compared.
        assertEquals(SectorActivity::class.java.name, settle("the next screen") { shadowOf(activity).nextStartedActivity }.component?.className)
    }

    /** A reason from feedbacks/reasons, a comment, POST feedbacks, and the screen closes with a result. */
    @Test
    fun feedbackIsSentForTheChosenReason() {
        storeSignIn(UserManager.UserType.SSO)
        val home = launch<FeedbackHomeActivity>(FeedbackHomeActivity.createIntent(context))
        val list = home.findViewById<RecyclerView>(com.capgemini.oscar.R.id.collapsing_recycler_view)
        // The block yields null until the adapter has laid out the row at position 1, so the click
        // waits for the reasons to load.
        settle("the feedback reasons") { list.findViewHolderForAdapterPosition(1)?.itemView }.performClick()
        // Robolectric records started activities without starting them, so the feedback detail
        // screen is launched by hand from the recorded intent.
        val detail = launch<FeedbackDetailActivity>(settle("the next screen") { shadowOf(home).nextStartedActivity })
        val binding = (detail.supportFragmentManager.findFragmentByTag("FeedBackFragment") as FeedbackDetailFragment).viewBinding as AutoCompleteFormBinding
        assertEquals("An idea", binding.newsTitleTextView.text.toString())
        binding.commentEditText.setText("More dark mode")
        // The test backend answers POST feedbacks by appending the body to its feedbacks list and
        // replying with a message of OK.
        binding.nextButton.performClick()
        // takeIf yields null while the activity is not finishing, so the result code is read only
        // once the screen has closed itself.
        settle("the screen to close") { detail.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }
}
