/*
 * Shows one favorites folder. createIntent packs the folder id and name as extras, and the lazy
 * fields read them back on first use. onCreate then places a DetailFolderFavoritesFragment built
 * from them in folder_container. Back closes the screen with a slide-out-right animation, and the
 * toolbar is hidden and has no title resource.
 */
package com.capgemini.oscar.screens.favorite.detail_folder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.favorite.detail.DetailFolderFavoritesFragment
import app.favorite.detail.InjectableDetailFolderActivity
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

/**
 * This activity presents 1 Fragment which shows the favorites folder whose id and name it gets passed through the intent.
 */
class DetailFolderFavoritesActivity : InjectableDetailFolderActivity() {


    companion object {
        private const val FOLDER_ID = "FOLDER_ID"
        private const val FOLDER_NAME = "FOLDER_NAME"

        /**
         * Creates the intent for launching this Activity
         */
        fun createIntent(context: Context, folderId: Long, folderName: String): Intent =
            Intent(context, DetailFolderFavoritesActivity::class.java)
                .putExtra(FOLDER_ID, folderId)
                .putExtra(FOLDER_NAME, folderName)
    }

    /**
     * Falls back to -1 when the intent is null or lacks the extra, so the fragment may receive -1
     * as its id.
     */
    private val folderId by lazy { intent?.getLongExtra(FOLDER_ID, -1L) ?: -1L }
    private val folderName by lazy { intent?.getStringExtra(FOLDER_NAME) ?: "" }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.favorite_folder_layout)

        replaceOrCreateFragment(R.id.folder_container, "FavoriteFolderFragment") {
            DetailFolderFavoritesFragment.newInstance(folderId, folderName)
        }
    }


    /**
     * Skips super.onBackPressed and just finishes, then sets the exit animation for that close.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    /**
     * -1 is not a real resource id; the toolbar is hidden anyway by isToolbarVisible.
     */
    override fun getToolbarTitleRes(): Int  = -1

    override fun isToolbarVisible() = false

}
