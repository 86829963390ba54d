/*
 * Runs a "more" menu screen that sends section taps to analytics and opens the matching activity,
 * and runs a voice search. Tapping the edit icon asks for microphone permission, waits for a
 * speech result, appends it to the search field and passes the field text to the search view
 * model. The recognizer's state listener starts and stops avatar and icon animators. These are
 * kept in one list so each new run and onDestroyView cancel the previous set. onCreateView creates
 * the binding before onViewCreated wires the listeners, and onResume clears the search field each
 * time the screen returns.
 */
package app.main.more

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.analytics.PerfectMatchAnalytics
import app.analytics.ProfileAnalytics
import app.analytics.SearchAnalytics
import app.core.ui.UserManager
import app.favorite.question.YesNoQuestionSheet
import app.ui.bindings.ViewUtils
import app.ui.bindings.getColorCompat
import app.ui.util.addColorSpans
import com.capgemini.oscar.R
import app.ui.binding.ProfileBinding as FragmentMainMoreBinding
import app.podcast.ui.PodCastActivity
import com.capgemini.oscar.screens.favorite.FavoriteActivity
import com.capgemini.oscar.screens.perfect_match.PerfectMatchActivity
import com.capgemini.oscar.screens.profile.ProfileActivity
import com.capgemini.oscar.screens.profile.ProfileViewModel
import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeActivity
import com.capgemini.oscar.screens.rgpd.DataProtectionActivity
import com.capgemini.oscar.screens.search.OscarSpeechRecognizer
import com.capgemini.oscar.screens.search.SearchViewModel
import com.github.florent37.runtimepermission.kotlin.PermissionException
import com.github.florent37.runtimepermission.kotlin.coroutines.experimental.askPermission
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class MainMoreFragment : HiltSearchResultsFragment() {
    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle to be created.
         */
        fun create(): MainMoreFragment = MainMoreFragment()
    }

    /**
     * These fields are lateinit, so reading any of them before injection throws instead of
     * returning null.
     */
    @Inject
    lateinit var moreAnalytics: SearchAnalytics

    @Inject
    lateinit var speechRecognizer: OscarSpeechRecognizer

    @Inject
    lateinit var profileAnalytics: ProfileAnalytics

    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics

    @Inject
    lateinit var userManager: UserManager

    /**
     * The cast throws when viewBinding is null, so this getter is usable only between onCreateView
     * and the binding being cleared.
     */
    private val binding get() = viewBinding as FragmentMainMoreBinding
    /**
     * Both view models are scoped to this fragment, not to the host activity.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * A null intent or missing extra passes a null message on to displayMessage.
     */
    override fun onResultOk(data: Intent?) {
        super.onResultOk(data)
        displayMessage(
            data?.extras?.getString("EXTRA_FEEDBACK_POST_RETURN"),
            hasImage = true,
            isSuccess = true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result is stored in the base class field that the binding getter casts back.
        viewBinding = FragmentMainMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Holds the currently running set so later calls and onDestroyView can cancel it. It starts
     * empty, so the first cancel pass does nothing.
     */
    private var animators = listOf<ValueAnimator>()

    /**
     * With true, the avatar fades to 0.3 alpha and pulses its scale 1 → 0.6 → 1 every 600 ms
     * without end, while the edit icon tint fades from gray to blue. With false, the avatar fades
     * and shrinks to 0 and the tint fades back. The non-repeating animators use the default
     * duration.
     */
    private fun animateSearchIcon(animate: Boolean) {
        // Cancelling first stops the infinite scale animators from fighting the new ones over the
        // same properties. Cancel leaves each property at its current value.
        animators.forEach { it.cancel() }
        // Captured once: the color listeners keep working on this binding, or do nothing without one
        val currentBinding = viewBinding as? FragmentMainMoreBinding
        if (animate) {
            animators = listOf(
                ObjectAnimator.ofFloat(binding.avatar, View.ALPHA, 0.3f),
                ObjectAnimator.ofFloat(
                    binding.avatar,
                    View.SCALE_X,
                    1f,
                    0.6f,
                    1f
                ).also {
                    // The keyframes end where they start (1f), so restarting each cycle causes no
                    // jump.
                    it.repeatMode = ValueAnimator.RESTART
                    it.repeatCount = ValueAnimator.INFINITE
                    it.duration = 600
                },
                ObjectAnimator.ofFloat(
                    binding.avatar,
                    View.SCALE_Y,
                    1f,
                    0.6f,
                    1f
                ).also {
                    it.repeatMode = ValueAnimator.RESTART
                    it.repeatCount = ValueAnimator.INFINITE
                    it.duration = 600
                },
                ValueAnimator.ofArgb(
                    getColorCompat(R.color.cqt_medium_gray, context),
                    getColorCompat(R.color.cqt_electric_blue, context)
                ).also { a ->
                    a.addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        // After the view is gone, currentBinding is null and late color updates do
                        // nothing.
                        currentBinding?.editIcon?.setColorFilter(animatedValue)
                    }
                }
            )
        } else {
            // Single-value animators start from the current property value. For example, an avatar
            // caught mid-pulse at scale 0.8 and alpha 0.3 animates from there down to 0.
            animators = listOf(
                ObjectAnimator.ofFloat(
                    binding.avatar,
                    View.ALPHA,
                    0f
                ),
                ObjectAnimator.ofFloat(
                    binding.avatar,
                    View.SCALE_X,
                    0f
                ),
                ObjectAnimator.ofFloat(
                    binding.avatar,
                    View.SCALE_Y,
                    0f
                ),
                ValueAnimator.ofArgb(
                    getColorCompat(R.color.cqt_electric_blue, context),
                    getColorCompat(R.color.cqt_medium_gray, context)
                ).also { a ->
                    a.addUpdateListener { valueAnimator ->
                        val animatedValue = valueAnimator.animatedValue as Int
                        currentBinding?.editIcon?.setColorFilter(animatedValue)
                    }
                }
            )
        }
        // Started only after the list is replaced, so onDestroyView and the next call cancel the
        // set that is actually running.
        animators.forEach { it.start() }
    }

    /**
     * Joins the texts with no separator: "hello" plus "world" gives "helloworld". A null newText
     * leaves the text unchanged.
     */
    private fun appendText(textView: TextView, newText: String?) {
        val currentText = textView.text?.toString() ?: ""
        val updatedText = currentText + (newText ?: "")
        textView.text = updatedText
    }

    /**
     * The edit icon click listener and stateListener assigned here replace those set by
     * setupSpeechListener. A view keeps one click listener, and stateListener is a single
     * property.
     */
    private fun setupListeners() {
        setupSpeechListener()

        // The field takes no focus, so no keyboard opens. A tap runs performSearch with a null
        // query.
        binding.searchedText.apply {
            isFocusable = false
            isClickable = false
            setOnClickListener {
                performSearch()
            }
        }
        binding.editIcon.setOnClickListener {
            // Ignores taps while a recognition is already listening, so two awaitResult calls
            // never overlap from here.
            if (speechRecognizer.state != OscarSpeechRecognizer.SpeechState.LISTENING) {
                recognizeTextAskPermission(binding.searchedText)
            }
        }
        // Only LISTENING and NONE change animations. Any other state leaves the current animators
        // running.
        speechRecognizer.stateListener = { state ->
            when (state) {
                OscarSpeechRecognizer.SpeechState.LISTENING -> animateSearchIcon(true)
                OscarSpeechRecognizer.SpeechState.NONE -> animateSearchIcon(false)
                else -> Unit
            }
        }

        // If the title text is null, newText is null and the label ends up empty.
        binding.perfectMatchTitle.apply {
            val newText = text?.addColorSpans(
                getColorCompat(R.color.cqt_warm_red, this@MainMoreFragment.context),
                arrayOf(getString(R.string.highlight_perfect_match_title))
            )

            text = newText
        }
        binding.nameLabel.setOnClickListener {
            perfectMatchAnalytics.trackMorePerfectMatchClick()
            startActivity(
                PerfectMatchActivity.createIntent(requireContext())
            )
        }

        binding.fourthSection.setOnClickListener {
            moreAnalytics.trackMoreProfile()
            startActivity(ProfileActivity.newIntent(requireContext()))
        }

        binding.fifthSection.setOnClickListener {
            moreAnalytics.trackMoreDataNotice()
            startActivity(DataProtectionActivity.createIntent(requireContext(), userManager.userType))
        }

        binding.firstSection.setOnClickListener {
            moreAnalytics.trackMoreFavorites()
            startActivity(FavoriteActivity.createIntent(requireContext()))
        }

        // Launched through resultLauncher rather than startActivity, so an OK result from the
        // feedback screen reaches onResultOk.
        binding.secondSection.setOnClickListener {
            moreAnalytics.trackMoreFeedbacks()
            resultLauncher.launch(FeedbackHomeActivity.createIntent(requireContext()))
        }

        binding.thirdSection.setOnClickListener {
            profileAnalytics.trackLogOutClick()
            showLogoutDialog()
        }

        // The version suffix is a fixed literal appended to the localized label.
        val versionText = getString(R.string.version_label) + " V3.1.1"

        binding.versionTextView.text = versionText
    }

    private fun setupSpeechListener() {
        binding.editIcon.setOnClickListener {
            if (speechRecognizer.state != OscarSpeechRecognizer.SpeechState.LISTENING) {
                recognizeTextAskPermission(binding.searchedText)
            }
        }
        speechRecognizer.stateListener = { state ->
            when (state) {
                OscarSpeechRecognizer.SpeechState.LISTENING -> animateSearchIcon(true)
                OscarSpeechRecognizer.SpeechState.NONE -> animateSearchIcon(false)
                else -> Unit
            }
        }
    }

    /**
     * Resets the view model and clears the field, so a return from another screen starts with an
     * empty query. The clear call requires searchedText to expose editable text.
     */
    override fun onResume() {
        super.onResume()
        searchViewModel.reInstantiate()
        ViewUtils.hideKeyboard(binding.searchedText)
        binding.searchedText.text.clear()
    }

    /**
     * Cancels before super so the infinite animators stop updating the avatar after the view is
     * released.
     */
    override fun onDestroyView() {
        animators.forEach { it.cancel() }
        animators = emptyList()
        super.onDestroyView()
    }

    /**
     * The confirm action requires the host activity to be a PodCastActivity, or the cast throws.
     * It stops audio before logging out.
     */
    private fun showLogoutDialog() {
        YesNoQuestionSheet.create(
            {
                (requireActivity() as PodCastActivity).stopAudio()
                profileViewModel.logout()
            },
            getString(R.string.logout_title),
            getString(R.string.logout),
            getString(R.string.common_string_cancel),
        ).apply { show(this@MainMoreFragment.requireActivity().supportFragmentManager, tag) }
    }

    /**
     * The coroutine suspends on the permission request and then on the speech result.
     * PermissionException handling offers a retry dialog when the permission was denied, and opens
     * settings when it was denied forever. Both checks run independently. Any other exception is
     * logged at debug level and dropped, leaving the field unchanged.
     */
    private fun recognizeTextAskPermission(text: TextView) = launch {
        try {
            this@MainMoreFragment.askPermission(Manifest.permission.RECORD_AUDIO)
            val result = speechRecognizer.awaitResult()
            appendText(text, result)
            // Searches the whole field, not just the new result. For example, "cat" already in the
            // field plus a result of "dog" searches "catdog".
            performSearch(text.text.toString())
        } catch (e: PermissionException) {
            if (e.hasDenied()) {
                AlertDialog.Builder(requireContext())
                    .setMessage("Please accept the permissions to enable speech feature")
                    .setPositiveButton("accept") { _, _ -> e.askAgain() }
                    .setNegativeButton("decline") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            if (e.hasForeverDenied()) {
                e.goToSettings()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }


    /**
     * The view model receives the query, which is null when triggered by a tap on the field,
     * together with the search container and header views.
     */
    private fun performSearch(query: String? = null) {
        ViewUtils.hideKeyboard(binding.searchedText)
        searchViewModel.search(
            query,
            arrayOf(binding.searchedTextContainer, binding.headerContent).asList()
        )
    }




    /**
     * Listeners are wired here, after onCreateView has set the binding that they read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }
}
