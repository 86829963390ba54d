/*
 * Checks that opening a full interview plays its audio through AudioService. The test creates the
 * service itself and registers its binder for bindService, so the activity binds to that same
 * instance. The test then clicks the full-interview control, waits for the queued media item and
 * compares it with the player captured at creation. Finally it drives pause and play through the
 * activity and waits for the service's foreground notification.
 */
package com.capgemini.oscar.core.media

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.screens.interview.InterviewActivity
import com.capgemini.oscar.screens.main.firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioJobsTest : AppTest() {

    /**
     * The application is read anew on each access.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theFullInterviewPlaysInTheForegroundService() {
        storeSignIn(UserManager.UserType.SSO)
        firebase()
        // The host's part: the system runs the bound service.
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        // Captured right after create, so the player holding the queue later can be checked for
        // identity.
        val created = service.player
        // Any bind to AudioService from this application gets this service's binder.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, AudioService::class.java), service.onBind(Intent()))
        val page = launch<InterviewActivity>(InterviewActivity.createIntent(context, 701, "A CFO on green finance", null))
        // Waits until the view with this id exists and has a click listener, then clicks it.
        waitFor("the full interview access") { page.findViewById<View>(2131362363)?.takeIf { it.hasOnClickListeners() } }.performClick()
        // Polls until the service's player has at least one media item.
        val player = waitFor("the queued episode") { service.player?.takeIf { it.mediaItemCount > 0 } }
        assertSame("the player built on create plays the queue", created, player)
        // The URL is expected under the local backend's base URL.
        assertEquals(backend.baseUrl + "/files/int701-1.wav", player.getMediaItemAt(0).playbackProperties!!.uri.toString())
        page.pauseAudio()
        // Pausing through the activity must reach the service's play-when-ready flag.
        assertEquals(false, service.isPlayWhenReady())
        page.playAudio()
        assertEquals(true, service.isPlayWhenReady())
        // Polls until the service has posted a foreground notification.
        waitFor("the foreground notification") { shadowOf(service).lastForegroundNotification }
    }
}
