package com.capgemini.oscar

import android.content.Intent
import android.os.Looper
import app.di.AppComponent
import com.capgemini.oscar.application.MainApplication
import com.capgemini.oscar.screens.auth.HelloLoginActivity
import com.capgemini.oscar.screens.splash.SplashActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0).also { it.useForApp() }
    }

    @After
    fun stopBackend() = backend.stop()

    /** Runs the main looper until the activity starts another one, as the host would. */
    private fun nextStarted(activity: SplashActivity): Intent {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the splash screen started nothing")
    }

    @Test
    fun theApplicationBuildsItsComponentAndInjectsItself() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertSame(app, MainApplication.INSTANCE)
        val component = (app as GeneratedComponentManager<*>).generatedComponent()
        assertTrue(component is AppComponent)
        assertSame(component, app.generatedComponent())
    }

    @Test
    fun aFreshInstallIsRoutedToSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        assertEquals(HelloLoginActivity::class.java.name, nextStarted(splash).component?.className)
    }
}
