/*
 * Robolectric tests of the expert screens: reaching a profile from a search result list, mailing
 * the expert from its contact sheet, booking a slot through the day list and calendar, falling
 * back to direct contact when availabilities fail, a contact button's attributes, and the credits
 * and feedback screens of the user's profile. Every test runs signed in through the @Before step,
 * and each screen is launched from the intent its predecessor started.
 */
package com.capgemini.oscar.screens.expert

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ResultType
import com.capgemini.oscar.screens.expert.booking.BookingActivity
import com.capgemini.oscar.screens.expert.booking.NoBookingActivity
import com.capgemini.oscar.screens.expert.booking.calendar.BookingCalendarActivity
import com.capgemini.oscar.screens.profile.ProfileActivity
import com.capgemini.oscar.screens.profile.credits.CreditProfileActivity
import com.capgemini.oscar.screens.profile.feedback.credit.FeedbackStoryCreditActivity
import com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreResultActivity
import com.capgemini.oscar.ui.expert.ContactButton
import com.capgemini.oscar.ui.labels.common.UnderLinedButton
import f.c.a.g.m.w.expertsheet.ExpertContactSheet
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpertJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = storeSignIn(UserManager.UserType.SSO)

    /**
     * Waits for the first RecyclerView under the root to have a child and returns that child, the
     * first laid-out row; root is a lambda so a fragment view created later is still found.
     */
    private fun firstRow(root: () -> View?): View = waitFor("a row") { root()?.let { first<RecyclerView>(it) }?.takeIf { it.childCount > 0 }?.getChildAt(0) }

    /** The expert profile as a search list opens it. */
    private fun openProfile(): ExpertProfileActivity {
        val list = launch<ShowMoreResultActivity>(ShowMoreResultActivity.createIntent(context, "Nora", ResultType.MORE_EXPERT, emptyList(), 1))
        tap(shownOrDump(list, "Nora Berg"))
        return launch(nextStarted(list))
    }

    @Test
    fun theExpertProfileShowsTheExpertAndItsContactSheetMails() {
        val profile = openProfile()
        shownOrDump(profile, "Cloud architect")
        profile.findViewById<View>(R.id.name).performClick()
        tap(shownOrDump({ fragments(profile).filterIsInstance<ExpertContactSheet>().firstOrNull()?.view }, "nora.berg@example.com"))
        val chooser = nextStarted(profile)
        // The mail intent comes wrapped in a chooser, so it is unwrapped from EXTRA_INTENT before
        // being checked.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The data string is decoded first because the address in the URI may be percent-encoded,
        // an @ as %40 for example.
        assertEquals("mailto:nora.berg@example.com", Uri.decode(mail.dataString))
    }

    @Test
    fun aBookingFromTheExpertProfileBooksAFreeSlot() {
        val profile = openProfile()
        shownOrDump(profile, "Cloud architect")
        profile.findViewById<View>(R.id.book_button).performClick()
        val days = launch<BookingActivity>(nextStarted(profile))
        firstRow { days.window.decorView }.performClick()
        val calendar = launch<BookingCalendarActivity>(nextStarted(days))
        firstRow { fragments(calendar).firstOrNull()?.view }.performClick()
        // The calendar's first fragment lists the slots and its last holds the confirmation, so a
        // free slot is tapped in one and the appointment_book_with button, formatted with the
        // expert's first name, in the other.
        tap(shownOrDump({ fragments(calendar).lastOrNull()?.view }, context.getString(R.string.appointment_book_with, "Nora")))
        // takeIf { it } turns false into null, so the wait lasts until the calendar is finishing.
        waitFor("the booking confirmed") { calendar.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).resultCode)
    }

    @Test
    fun aRefusedAvailabilityOffersTheExpertsDirectContactInstead() {
        val profile = openProfile()
        shownOrDump(profile, "Cloud architect")
        // Queues a 500 answer on the availabilities path before the tap, so the booking request
        // fails and the no-booking screen should open instead.
        backend.queueFault(500, path = "/availabilities")
        profile.findViewById<View>(R.id.book_button).performClick()
        val noBooking = launch<NoBookingActivity>(nextStarted(profile))
        shownOrDump(noBooking, "nora.berg@example.com")
        shownOrDump(noBooking, "+47 (0)22 00 00 00")
    }

    /** A contact button declared with a text and a final text shows the final text. */
    @Test
    fun aContactButtonDeclaredWithAFinalTextShowsIt() {
        // Builds the attribute set in code, so ContactButton reads text and finalText as it would
        // from inflated XML.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.text, "LinkedIn").addAttribute(R.attr.finalText, "Nora on LinkedIn").build()
        val button = ContactButton(context, attrs)
        assertEquals("Nora on LinkedIn", button.findViewById<TextView>(R.id.contact_text_view).text.toString())
    }

    @Test
    fun theProfileShowsTheCreditsAndOffersFeedbackToEarnMore() {
        val profile = launch<ProfileActivity>(ProfileActivity.newIntent(context))
        waitFor("the credit section") { profile.findViewById<View>(R.id.creditSection)?.takeIf { it.isShown } }
        shownOrDump(profile, "Alex")
        profile.findViewById<View>(R.id.creditSection).performClick()
        val credits = launch<CreditProfileActivity>(nextStarted(profile))
        waitFor("the feedback button") { first<UnderLinedButton>(credits.window.decorView)?.takeIf { it.isShown } }.performClick()
        val feedback = launch<FeedbackStoryCreditActivity>(nextStarted(credits))
        shownOrDump(feedback, "I need more expert contacts")
    }
}
