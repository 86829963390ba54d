/*
 * Queues snackbar messages for observers and renders one message as a custom card-styled snackbar.
 * postError pushes an ErrorMessage onto errorStream. showSnackBar inflates a custom layout into a
 * transparent, unpadded Snackbar, colours the card and text from the message's color, and shows or
 * hides the logo.
 */
package app.core.ui

import android.app.Activity
import android.app.Service
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.R
import com.capgemini.oscar.application.MainApplication
import com.google.android.material.snackbar.Snackbar

open class ErrorSnackBar {

    /**
     * showLogo defaults to true here, whereas BaseViewModel.displayMessage passes false unless
     * told otherwise.
     */
    class ErrorMessage(
        val message: String,
        val color: MessageColor = MessageColor.BLUE,
        val showLogo: Boolean = true ,
        val success : Boolean =false

    ) {
        enum class MessageColor(@ColorRes val colorRes: Int) {
            WHITE(R.color.white),
            BLUE(R.color.colorSecondary)
        }
    }

    private val errors: SingleLiveEvent<ErrorMessage> = SingleLiveEvent()
    val errorStream: LiveData<ErrorMessage> get() = errors

    fun postError(error: ErrorMessage) {
        errors.value = error
    }

    fun showSnackBar(error: ErrorMessage, activity: Activity) {
        val inflater = activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Messages anchor to the snackbar_root_layout view when the activity has one, and
        // otherwise to the window's content view.
        val rootView = (activity.window.findViewById<View>(R.id.snackbar_root_layout)
            ?: activity.window.findViewById(android.R.id.content))
        val bar: Snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG)
        val snackbarLayout: Snackbar.SnackbarLayout = bar.view as Snackbar.SnackbarLayout
        // Clearing the padding and making the bar background transparent leaves only the inflated
        // card visible.
        snackbarLayout.setPadding(0, 0, 0, 0)
        bar.view.setBackgroundColor(
            ContextCompat.getColor(MainApplication.INSTANCE, android.R.color.transparent)
        )
        val customView: View = inflater.inflate(R.layout.snackbar_layout, snackbarLayout, false)

        val cardView: CardView = customView.findViewById(R.id.snack_bar_root_card)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(snackbarLayout.context, error.color.colorRes)
        )

        val errorTextView: AppCompatTextView = customView.findViewById(R.id.message)
        errorTextView.text = error.message

        // The text colour is the opposite of the card colour: a BLUE card gets white text and a
        // WHITE card gets blue text.
        if (error.color == ErrorMessage.MessageColor.BLUE) {
            errorTextView.setTextColor(ContextCompat.getColor(snackbarLayout.context, ErrorMessage.MessageColor.WHITE.colorRes))
        } else {
            errorTextView.setTextColor(ContextCompat.getColor(snackbarLayout.context, ErrorMessage.MessageColor.BLUE.colorRes))

        }
        val imageView: AppCompatImageView = customView.findViewById(R.id.logo)

        // success chooses the success icon only when showLogo is true. With showLogo false the
        // image is hidden and success has no effect.
        if (error.showLogo){
            imageView.visibility = View.VISIBLE
            if (error.success) {
                imageView.setImageResource(R.drawable.ic_success)
            }else {
                imageView.setImageResource(R.drawable.ic_logo_oscar_white)
            }
        }else{
            imageView.visibility = View.GONE
        }


        snackbarLayout.addView(customView)
        // Snackbar.make already set LENGTH_LONG, so this call repeats the same duration.
        bar.setDuration(Snackbar.LENGTH_LONG)
        bar.show()
    }

}
