package com.capgemini.oscar

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import com.capgemini.oscar.screens.main.texts
import app.di.feature.SessionComponent
import dagger.hilt.android.EntryPointAccessors
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.Backend
import java.time.Duration
import java.util.UUID

/**
 * The host's part for the tests: the local backend the app is pointed at, a stored sign-in as the
 * app keeps it, and a looper that runs until the app has done what it is waiting for.
 */
abstract class AppTest {

    lateinit var backend: Backend

    @Before
    fun startBackend() {
        // Frames follow the clock that waitFor advances, so endless animations don't spin idle().
        ShadowChoreographer.setPaused(true)
        // The main thread's Choreographer comes first, before ExoPlayer's frame thread makes its own.
        Choreographer.getInstance()
        backend = Backend.start(0).also { it.useForApp() }
    }

    @After
    fun stopBackend() = backend.stop()

    val userManager: UserManager
        get() = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), SessionComponent::class.java).sessionService

    /** Stores a sign-in of the given type, with tokens the backend issued, as a signed-in app keeps it. */
    fun storeSignIn(type: UserManager.UserType, email: String = "user@example.com") {
        val tokens = if (type == UserManager.UserType.GUEST) {
            JSONObject(post("/api/2/guest/token", FormBody.Builder().build())).getString("token") to null
        } else {
            val code = FormBody.Builder().add("grant_type", "authorization_code").add("code", UUID.randomUUID().toString()).build()
            JSONObject(post("/auth/access_token", code)).let { it.getString("access_token") to it.getString("refresh_token") }
        }
        userManager.login(email)
        userManager.userType = type
        userManager.jwtToken = tokens.first
        userManager.refreshToken = tokens.second
        userManager.isRgpdAccepted = true
        userManager.isRgpdGuestAccepted = true
    }

    private fun post(path: String, body: FormBody): String =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + path).post(body).build()).execute().use { it.body!!.string() }

    /** Runs the main looper (and lets background work finish) until [done] holds. */
    fun <T> waitFor(what: String, timeoutMs: Long = 20_000, done: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The next activity [activity] starts, as the host would see it. */
    fun nextStarted(activity: Activity): Intent = waitFor("an activity started by ${activity.javaClass.simpleName}") {
        shadowOf(activity).nextStartedActivity
    }

    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /** Starts the activity an intent names and brings it to the resumed state. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** A person comes back to [activity] from the page it started: the host stopped it while that page covered it. */
    fun comeBack(activity: Activity) {
        controllers.getValue(activity).pause().stop().restart().start().resume()
    }

    /** The person turns the phone: the host builds [activity] again, keeping its view models, and the new one is returned. */
    fun rotate(activity: Activity): Activity {
        val turned = Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        return controllers.remove(activity)!!.configurationChange(turned).visible().let { controllers[it.get()] = it; it.get() }
    }

    /** The shown text view under [root] whose text is [text]. */
    fun find(root: View, text: String): View? = when {
        root is TextView && root.text?.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    fun shown(root: () -> View?, text: String): View = waitFor("\"$text\" shown") { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); root()?.let { find(it, text) } }

    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    fun View.findPager(): ViewPager? = this as? ViewPager
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { g.getChildAt(it).findPager() }.firstOrNull() }

    /** Waits as [waitFor] does, letting the main looper's clock run on so delayed work (loaders, animations) happens. */
    fun <T> settle(what: String, done: () -> T?): T = waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** A call to the backend's main API as the signed-in user. */
    fun api(method: String, path: String, json: String? = null): String =
        OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/api/2/$path").header("Authorization", "Bearer ${userManager.jwtToken}")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

    /** The first view of type [cls] under [root], depth first. */
    fun <T : View> first(root: View, cls: Class<T>): T? = if (cls.isInstance(root)) cls.cast(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { first(g.getChildAt(it), cls) }.firstOrNull() }

    inline fun <reified T : View> first(root: View): T? = first(root, T::class.java)

    fun recycler(activity: Activity): RecyclerView = waitFor("a list") { first<RecyclerView>(activity.window.decorView) }

    /** The view of [activity]'s open sheet of type [T], once it has one. */
    inline fun <reified T : DialogFragment> sheet(activity: FragmentActivity): () -> View? =
        { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }

    /** Every fragment of [activity], children included. */
    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /** As [shown], naming the texts on screen when [text] never shows. */
    fun shownOrDump(root: () -> View?, text: String): View = try { waitFor("\"$text\" shown") { root()?.let { find(it, text) } } } catch (e: AssertionError) { throw AssertionError("${e.message} in ${root()?.let { texts(it) }}") }

    fun shownOrDump(activity: Activity, text: String) = shownOrDump({ activity.window.decorView }, text)
}
