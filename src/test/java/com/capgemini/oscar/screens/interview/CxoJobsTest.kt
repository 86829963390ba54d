package com.capgemini.oscar.screens.interview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.ui.UserManager
import com.capgemini.oscar.AppTest
import com.capgemini.oscar.screens.main.sso.MainActivity
import com.capgemini.oscar.screens.offer.OfferActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CxoJobsTest : AppTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = storeSignIn(UserManager.UserType.SSO)

    @Test
    fun d1TheCxOTabListsTopicsAndOpensATopic() {
        val main = launch<MainActivity>(MainActivity.createIntent(context, null, false))
        waitFor("the pager") { main.window.decorView.findPager() }.currentItem = 2
        tap(shown({ main.window.decorView }, "Sustainability"))
        shown({ main.window.decorView }, "A CFO on green finance")
    }

}
