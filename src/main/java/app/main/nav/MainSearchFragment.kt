/*
 * Hosts a search screen whose text field is filled by speech or by tapping suggestion chips, and
 * hands each query to SearchViewModel. onCreateView stores the inflated binding in viewBinding;
 * onViewCreated then wires the click handlers and the recognizer's state listener and observes
 * viewModel.results, whose suggestions become chips in footerLayout. Speech runs in a coroutine
 * that asks for RECORD_AUDIO, awaits recognized text, appends it to the field and searches. While
 * the recognizer reports LISTENING the icon pulses, and runningAnimators holds the current set so
 * each state change and onDestroyView cancel it first.
 */
package app.main.nav

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.capgemini.oscar.R
import app.ui.binding.SearchFormBinding2 as FragmentMainSearchBinding
import app.ui.bindings.ViewUtils
import app.ui.bindings.getColorCompat
import com.capgemini.oscar.screens.search.OscarSpeechRecognizer
import com.capgemini.oscar.screens.search.SearchViewModel
import com.capgemini.oscar.ui.search.SearchQuery
import app.ui.util.addColorSpans
import com.github.florent37.runtimepermission.kotlin.PermissionException
import com.github.florent37.runtimepermission.kotlin.coroutines.experimental.askPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * As a CoroutineScope, the fragment is the scope that recognizeTextAskPermission launches into.
 */
class MainSearchFragment : ScreenFragmentBase(), CoroutineScope {
    companion object {
        fun create() = MainSearchFragment()
    }

    lateinit var speechRecognizer: OscarSpeechRecognizer
    /**
     * Holds the animators started by the last animateListening call; each call replaces the whole
     * list, and onDestroyView empties it.
     */
    var runningAnimators = emptyList<ValueAnimator>()

    val viewModel: SearchViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding getter casts viewBinding, so this must be set before onViewCreated reads
        // binding.
        viewBinding = FragmentMainSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setSearchQuery(query: String) {
        binding.searchedText.setText(query)
        performSearch(query)
    }

    private fun animateListening(animate: Boolean) {
        // Cancelling the previous set first keeps listening and idle animators from driving the
        // same properties at once.
        runningAnimators.forEach { it.cancel() }
        if (animate) {

            // Listening: fade the icon to 0.3 alpha, pulse its scale 1 to 0.6 to 1 every 600 ms
            // without end, and tint actionIcon from grey1 to white.
            runningAnimators = listOf(
                ObjectAnimator.ofFloat(binding.iconImage, View.ALPHA, .3f),

                ObjectAnimator.ofFloat(binding.iconImage, View.SCALE_X, 1f, .6f, 1f).apply {
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    duration = 600
                },

                ObjectAnimator.ofFloat(binding.iconImage, View.SCALE_Y, 1f, .6f, 1f).apply {
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    duration = 600
                },

                ValueAnimator.ofArgb(
                    getColorCompat(R.color.grey1, context),
                    getColorCompat(R.color.white, context)
                ).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        binding.actionIcon.setColorFilter(value)
                    }
                }
            )
        } else {
            // The idle tint listener reads the binding captured here through safe calls instead of
            // the throwing binding getter.
            val currentBinding = viewBinding as FragmentMainSearchBinding?
            runningAnimators = listOf(
                ObjectAnimator.ofFloat(binding.iconImage, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(binding.iconImage, View.SCALE_X, 0f),
                ObjectAnimator.ofFloat(binding.iconImage, View.SCALE_Y, 0f),

                ValueAnimator.ofArgb(
                    getColorCompat(R.color.white, context),
                    getColorCompat(R.color.grey1, context)
                ).apply {
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        currentBinding?.actionIcon?.setColorFilter(value)
                    }
                }
            )
        }
        // Starting only after the list is assigned means a later call can cancel every one of
        // these animators.
        runningAnimators.forEach { it.start() }
    }

    /**
     * Either side may be null and counts as empty; no separator is added, so "red" plus " shoes"
     * gives "red shoes".
     */
    private fun appendText(textView: TextView, newText: String?) {
        val txt = textView.text?.toString() ?: ""
        textView.text = (txt + (newText ?: ""))
    }


    /**
     * Throws if read while viewBinding is null, as before onCreateView.
     */
    val binding: FragmentMainSearchBinding
        get() = viewBinding as FragmentMainSearchBinding

    private fun setupSearchViews() {
        setupSpeechListener()
        binding.searchedText.isFocusable = false
        binding.searchedText.isClickable = false
        // A tap calls performSearch with no query, which sends the current suggestions instead of
        // text.
        binding.searchedText.setOnClickListener {
            performSearch()
        }

        binding.actionIcon.setOnClickListener {
            // Taps while the recognizer is already LISTENING are ignored, so a second recognition
            // is not started from here.
            if (speechRecognizer.state != OscarSpeechRecognizer.SpeechState.LISTENING) {
                recognizeTextAskPermission(binding.searchedText)
            }
        }
        // LISTENING starts the pulse and NONE reverses it; no other state triggers an animation.
        speechRecognizer.stateListener = {
            when (it) {
                OscarSpeechRecognizer.SpeechState.LISTENING -> animateListening(
                    true
                )

                OscarSpeechRecognizer.SpeechState.NONE -> animateListening(
                    false
                )

            }
        }

        binding.newsTitleTextView.let {
            it.text = it.text?.addColorSpans(
                getColorCompat(R.color.yellow_highlight, context),
                arrayOf(getString(R.string.highlight_search_page_title))
            )
        }
    }

    /**
     * Sets the same handler and listener as setupSearchViews; both are single-slot setters, so
     * calling either one again replaces rather than adds.
     */
    private fun setupSpeechListener() {
        binding.actionIcon.setOnClickListener {
            if (speechRecognizer.state != OscarSpeechRecognizer.SpeechState.LISTENING) {
                recognizeTextAskPermission(binding.searchedText)
            }
        }
        speechRecognizer.stateListener = {
            when (it) {
                OscarSpeechRecognizer.SpeechState.LISTENING -> animateListening(
                    true
                )

                OscarSpeechRecognizer.SpeechState.NONE -> animateListening(
                    false
                )

            }
        }
    }

    /**
     * Clears the old chips, then adds one SearchQuery chip per suggestion; tapping a chip writes
     * its text into the field and searches it.
     */
    private fun showQueryChips(queriesList: List<String>) {
        binding.footerLayout.removeAllViews()
        queriesList.forEach { query ->
            val pill = SearchQuery(requireContext())
            pill.query = query
            pill.setOnClickListener {
                setSearchQuery(query)
            }
            binding.footerLayout.addView(pill)
        }
    }


    private fun observeSearchResults() {
        // Non-empty suggestions rebuild the chips; null or empty suggestions only hide
        // labelExample and leave earlier chips in place.
        viewModel.results.observe(viewLifecycleOwner) { result ->
            when {
                result.suggestions?.isNotEmpty() == true -> {
                    showQueryChips(result.suggestions!!)
                }

                else -> binding.labelExample.visibility = View.GONE
            }
        }
    }


    /**
     * Returns the launched Job; askPermission suspends until the user answers, then awaitResult
     * suspends until the recognizer delivers text.
     */
    private fun recognizeTextAskPermission(view: TextView): Job = launch {
        try {
            // ask for the microphone permission before listening
            this@MainSearchFragment.askPermission(
                Manifest.permission.RECORD_AUDIO
            )
            val voice = speechRecognizer.awaitResult()
            // A null result appends nothing, so the search still runs on the text already in the
            // field.
            appendText(view, voice)
            performSearch(view.text.toString())
        } catch (permissionException: PermissionException) {
            // Denied this time: a dialog offers askAgain. Permanently denied: the next check opens
            // settings. The two checks are independent.
            permissionException.takeIf { it.hasDenied() }?.also {
                AlertDialog.Builder(requireContext())
                    .setMessage("Please accept the permissions to enable speech feature")
                    .setPositiveButton("accept") { _, _ ->
                        it.askAgain()
                    }
                    .setNegativeButton("decline") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
            permissionException.takeIf { it.hasForeverDenied() }?.also {
                it.goToSettings()
            }
        } catch (ex: Exception) {
            // Any other failure, including errors from the recognizer, is only logged at debug
            // level.
            Timber.d(ex)
        }
    }

    fun performSearch(query: String? = null) {
        ViewUtils.hideKeyboard(binding.searchedText) // hide keyboard anyway
        // An explicit query sends no suggestions; a call with none sends the latest suggestions,
        // e.g. a null query plus ["a","b"].
        val queries = if (query == null) (viewModel.results.value?.suggestions) else null
        val viewGroups = listOf(binding.searchedTextContainer, binding.headerContent)
        viewModel.search(query, viewGroups, queries)
    }

    override fun onDestroyView() {
        // Runs while the binding is still valid; the animators are cancelled and dropped so none
        // keep updating views after super.onDestroyView.
        ViewUtils.hideKeyboard(binding.searchedText)
        viewModel.reInstantiate()
        binding.searchedText.text.clear()
        runningAnimators.forEach { it.cancel() }
        runningAnimators = emptyList()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchViews()
        observeSearchResults()
    }


}
