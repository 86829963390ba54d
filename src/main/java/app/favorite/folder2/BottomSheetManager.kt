/*
 * Runs the favorite toggle for one item at a time. onFavoriteClicked stores the item and callback,
 * asks FavoriteManager whether the item is already a favorite, and opens either a yes/no removal
 * sheet or a folder picker sheet on the current activity. The picker reports back through
 * onFolderPicked, which adds the item to the chosen folder or opens the folder creation sheet. Add
 * and delete both post a snack bar message and then pass the item's new favorite state to the
 * stored callback. onFavoriteClicked must run first, because the later steps read the lateinit
 * item and callBack.
 */
package app.favorite.folder2

import android.app.Activity.RESULT_OK
import app.core.ui.ErrorSnackBar
import app.core.ui.ErrorSnackBar.ErrorMessage
import app.core.ui.ErrorSnackBar.ErrorMessage.MessageColor
import app.favorite.FavoriteManager
import app.podcast.ui.BaseActivity
import app.favorite.sheet.FavoriteCommunicator
import app.favorite.bottomsheet.BottomSheetFavoriteFragment
import app.favorite.bottomsheet.Folder
import app.favorite.folder.CreateFolderSheet
import app.favorite.question.YesNoQuestionSheet
import app.ui.common.ReversibleColor
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.capgemini.oscar.application.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BottomSheetManager(
    private val favoriteManager: FavoriteManager,
    private val errorDisplay: ErrorSnackBar
) : FavoriteCommunicator
        , ReversibleColor {

    // Set by onFavoriteClicked and read later when a sheet reports back.
    private lateinit var item: FavoriteSavable
    override var reversedColor: Boolean = false
    private lateinit var callBack: (Boolean) -> Unit

    override fun onFolderPicked(requestCode: Int, resultCode: Int, folder: Folder) {

        // Cancelled or failed sheet results do nothing.
        if (resultCode != RESULT_OK) return

        // 200: a folder was picked, 300: a new folder is to be created
        when (requestCode) {

            200 -> {
                // addToFavorite suspends and posts UI messages, so it runs in a coroutine on the
                // main dispatcher.
                GlobalScope.launch(Dispatchers.Main) { addToFavorite(item, folder) }
            }
            300 -> {
                showInfoSheet()
            }
        }

    }

    suspend fun addToFavorite(savable: FavoriteSavable, folder: Folder) {
        val result: Boolean = favoriteManager.addToFavorites(savable, folder.id)

        val message = if (!result) {
            MainApplication.INSTANCE.resources.getString(R.string.favorite_error)
        } else {
            MainApplication.INSTANCE.resources.getString(R.string.favorite_added)
        }

        showMessage(message)
        // The callback receives true only when the add succeeded, meaning the item is now a
        // favorite.
        this.callBack(result)
    }

    suspend fun deleteFromFavorite(savable: FavoriteSavable) {
        // Starts as true because the item stays a favorite unless the delete succeeds.
        var callBackArg: Boolean = true
        try {
            val result = favoriteManager.deleteFavorite(savable)

            val message = if(!result) {
                // A false result is thrown so the catch block shows the favorite_error text and
                // the callback keeps true.
                throw NoSuchElementException(MainApplication.INSTANCE.resources.getString(R.string.favorite_error))
            } else {
                MainApplication.INSTANCE.resources.getString(R.string.favorite_deleted)
            }

            showMessage(message)
            // A successful delete gives result true, so the callback receives false: no longer a
            // favorite.
            callBackArg = !result
        }
        catch (e: Exception) {
            val message =
                e.message ?: MainApplication.INSTANCE.resources.getString(R.string.favorite_error)
            showMessage(message)
        }

        this.callBack(callBackArg)
    }

    fun showMessage(message: String) {
        // The message shows in white when reversedColor is set and in blue otherwise.
        val color = if (reversedColor) MessageColor.WHITE
                    else MessageColor.BLUE

        errorDisplay.postError(ErrorMessage(
            message, color, showLogo = false
        ))
    }

    suspend fun checkFavorite(savable: FavoriteSavable) : Boolean {
        val isFavorite = favoriteManager.isFavorite(savable)
        return isFavorite
    }



    suspend fun onFavoriteClicked(savable: FavoriteSavable, callback: (Boolean) -> Unit) {

        item = savable
        callBack = callback

        val isFavorite =  checkFavorite(savable)

        if (isFavorite) {
            openYesNoSheet("Are you sure you want to remove the card from your favorite?")
        }
        else {
            showFolderSheet()
        }
    }

    fun showFolderSheet() {
        val sheet =  BottomSheetFavoriteFragment.newInstance(this)
        // The sheet is attached to the fragment manager of the activity that is currently shown.
        val activity = (MainApplication.INSTANCE.getCurrentActivity() as BaseActivity)
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }

    fun showInfoSheet() {
        val sheet =  CreateFolderSheet.create(this)
        val activity = (MainApplication.INSTANCE.getCurrentActivity() as BaseActivity)
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }

    fun openYesNoSheet(message: String) {

        // Only the "Yes" answer triggers the deletion, which runs on the main dispatcher.
        val sheet = YesNoQuestionSheet.create({
            GlobalScope.launch(Dispatchers.Main) { deleteFromFavorite(item) }
        }, message, "Yes", "No")

        val activity = (MainApplication.INSTANCE.getCurrentActivity() as BaseActivity)
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }

}
