/*
 * Carries error messages from producers to the UI and shows each one as a snackbar with a custom
 * card view. Any caller posts an ErrorMessage with postError, and an observer of errors receives
 * it and calls showSnackbar with the current activity. showSnackbar builds the snackbar, keeps it
 * in the shared snackbar field so dismissSnackbar can close it later, and reports the outcome
 * through the message's retryCallback: true when the button is tapped, false when the snackbar is
 * swiped away, times out or is closed by an action.
 */
package app.core.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.ui.util.SingleLiveEvent
import com.capgemini.oscar.R
import com.capgemini.oscar.application.MainApplication
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class ErrorSnackbarPresenter {
    private val errorEvents: SingleLiveEvent<ErrorMessage> =
        SingleLiveEvent()
    /**
     * Holds the snackbar from the latest showSnackbar call, replacing any earlier one; null until
     * the first call.
     */
    private var snackbar: Snackbar? = null

    /**
     * Read-only view of errorEvents for observers, so only postError can emit.
     */
    val errors: LiveData<ErrorMessage> = errorEvents

    /**
     * With only a message and a callback, the message gets the button text "Retry", a blue card
     * and BaseTransientBottomBar.LENGTH_LONG.
     */
    class ErrorMessage(
            val message: String,
            val buttonText: String = "Retry",
            val color: MessageColor = MessageColor.BLUE,
            val duration: Int = BaseTransientBottomBar.LENGTH_LONG,
            val retryCallback: ((Boolean) -> (Unit))
    ) {

        /**
         * colorRes is a color resource id, resolved with ContextCompat.getColor both for the card
         * background and for the contrasting text color.
         */
        enum class MessageColor(val colorRes: Int) {
            WHITE(R.color.white),
            BLUE(R.color.blue_aqua);
        }
    }

    /**
     * Uses postValue rather than setValue, so it can be called from a background thread.
     */
    fun postError(error: ErrorMessage) {
        errorEvents.postValue(error)
    }

    /**
     * Must run on the main thread because it inflates and shows views; the snackbar is anchored to
     * mainCoordinator when present, otherwise to the content view.
     */
    fun showSnackbar(error: ErrorMessage, activity: Activity) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // fall back to the content view when the activity has no main coordinator
        val view = activity.window.findViewById<View>(R.id.mainCoordinator)
            ?: activity.window.findViewById<View>(android.R.id.content)

        // The text is empty because the default snackbar content stays hidden behind the custom
        // view added below.
        snackbar = Snackbar.make(view, "", error.duration)

        // The cast needs the snackbar's root view to be a Snackbar.SnackbarLayout; zero padding
        // lets the custom card fill it edge to edge.
        val snackBarLayout = (snackbar?.view as Snackbar.SnackbarLayout).apply {
            setPadding(0, 0, 0, 0)
        }
        // transparent background behind the custom view
        snackbar
            ?.view
            ?.setBackgroundColor(
                ContextCompat.getColor(
                    MainApplication.INSTANCE,
                    android.R.color.transparent
                )
            )

        // attachToRoot is false so the view gets layout params from snackBarLayout but is only
        // attached by the addView call below.
        val snackCustomView =
            inflater.inflate(R.layout.error_snack_bar_layout, snackBarLayout, false)

        val cardView = snackCustomView.findViewById<CardView>(R.id.cardViewCustomSnackbar)
        cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                snackBarLayout.context,
                error.color.colorRes
            )
        )

        val textView = snackCustomView.findViewById<AppCompatTextView>(R.id.message)
        textView.text = error.message
        // The text color is chosen to contrast with the card: a BLUE card gets white text, and any
        // other color (WHITE) gets blue text.
        when (error.color) {
            ErrorMessage.MessageColor.BLUE -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        snackBarLayout.context, ErrorMessage.MessageColor.WHITE.colorRes))
            }
            else -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        snackBarLayout.context, ErrorMessage.MessageColor.BLUE.colorRes))
            }
        }

        snackBarLayout.addView(snackCustomView)

        val retryCallback = error.retryCallback
        val changePasswordButton =
            snackCustomView.findViewById<AppCompatTextView>(R.id.button)
        changePasswordButton.text = error.buttonText
        // dismiss() ends with DISMISS_EVENT_MANUAL, which the callback below ignores, so a tap
        // reports only true, exactly once.
        changePasswordButton.setOnClickListener{
            snackbar?.dismiss()
            retryCallback.invoke(true)
        }

        // Swipe, action and timeout each report false; every other dismiss event, including the
        // manual dismiss from the button, reports nothing.
        snackbar?.addCallback(object :
            Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)

                when (event) {
                    Snackbar.Callback.DISMISS_EVENT_SWIPE -> {
                        retryCallback.invoke(false)
                    }
                    Snackbar.Callback.DISMISS_EVENT_ACTION -> {
                        retryCallback.invoke(false)
                    }
                    Snackbar.Callback.DISMISS_EVENT_TIMEOUT -> {
                        retryCallback.invoke(false)
                    }
                    else -> {}
                }
            }
        })

        snackbar?.setDuration(error.duration)
        snackbar?.show()
    }

    /**
     * Does nothing when no snackbar has been shown yet.
     */
    fun dismissSnackbar() {
        snackbar?.dismiss()
    }
}
