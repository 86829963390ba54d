/*
 * Hosts the win detail screen. createIntent packs a win id and an ownership flag into the intent
 * extras, and onCreate reads them back lazily to build a WinDetailFragment inside R.id.content.
 */
package com.capgemini.oscar.screens.wins.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.capgemini.oscar.R
import app.ui.util.replaceOrCreateFragment
import app.screens.wins.detail.HiltWinDetailActivity
import app.screens.wins.detail.WinDetailFragment

class WinDetailActivity : HiltWinDetailActivity() {

	/**
	 * Falls back to an empty string when the extra is absent or the intent is null.
	 */
	val winId: String by lazy { intent?.getStringExtra(EXTRA_WIN_ID).orEmpty() }

	/**
	 * A null isMine passed to createIntent is stored as a null extra, which reads back here as
	 * false.
	 */
	val isMine: Boolean by lazy { intent?.getBooleanExtra(EXTRA_IS_MINE, false) ?: false }

	override val statusBarColor: Int get() {
		return ContextCompat.getColor(this, R.color.whiteColor)
	}

	override fun isSwipeBackEnabled(): Boolean {
		return true
	}

	override fun finish() {
		super.finish()
		// Runs after super.finish so that the closing screen slides out to the right, with no
		// enter animation for the screen beneath.
		overridePendingTransition(0, R.anim.activity_slide_out_right)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_wins_details)
		replaceOrCreateFragment(
			R.id.content, "WinDetailFragment"
		) {
			WinDetailFragment.newInstance(winId, isMine)
		}
	}

	companion object {

		private const val EXTRA_WIN_ID = "WIN_ID"
		private const val EXTRA_IS_MINE = "IS_MINE"

		fun createIntent(context: Context, uuid: String, isMine: Boolean?): Intent {
			return Intent(context, WinDetailActivity::class.java)
				.putExtra(EXTRA_WIN_ID, uuid)
				.putExtra(EXTRA_IS_MINE, isMine)
		}
	}
}
