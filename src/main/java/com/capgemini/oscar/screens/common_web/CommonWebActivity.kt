/*
 * Opens a web page in its own screen. newIntent stores the URL as an intent extra, and onCreate
 * sets the layout and asks replaceOrCreateFragment, under a fixed tag, for a CommonWebFragment
 * built from that URL. The toolbar is hidden and the content uses a fixed background colour.
 */
package com.capgemini.oscar.screens.common_web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import app.common.web.CommonWebActivityComponentBase
import app.common.web.CommonWebFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

class CommonWebActivity : CommonWebActivityComponentBase() {

    /**
     * Read lazily from the intent on first use; it is null when the extra or the intent is
     * missing, and that null is passed on unchanged to the fragment.
     */
    private val url by lazy { intent?.getStringExtra(URL_KEY) }

    companion object {

        private const val URL_KEY = "URL_KEY"

        fun newIntent(context: Context, url: String): Intent =
            Intent(context, CommonWebActivity::class.java).putExtra(URL_KEY, url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_web_activity)
        replaceOrCreateFragment(
            id = R.id.fragmentContainer,
            fragmentTag = "CommonWebFragment",
            createBlock = {
                CommonWebFragment.newInstance(url)
            }
        )
    }

    override fun shouldShowToolbar() = false

    override fun getContentBackgroundColor(): Int = Color.parseColor("#F2F2F2")
}
