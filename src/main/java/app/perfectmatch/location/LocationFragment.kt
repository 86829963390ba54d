/*
 * Lets the user search for a meeting location through an autocomplete field backed by
 * PMLocationViewModel. Each edit restarts a short Timer, and when it fires the trimmed text is
 * posted back to the field's thread. Text longer than two characters is then sent to
 * getAutoCompleteText, and the view model's items feed the suggestion adapter. Picking a
 * suggestion fills the field, closes the dropdown and keyboard, and reports a PerfectSearch to the
 * listener. Three preset query views copy their query into the field and reopen the dropdown. The
 * view model must be assigned in onViewCreated before setupListeners, because the initial search
 * uses it.
 */
package app.perfectmatch.location

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.PerfectMatchAnalytics
import app.perfectmatch.ClientListener
import app.perfectmatch.PerfectSearch
import app.perfectmatch.ScreenNameProvider
import app.ui.autocomplete.AutocompleteAdapter
import app.ui.bindings.hideKeyboard
import app.ui.bindings.showKeyboard
import com.capgemini.oscar.R
import app.ui.binding.SearchBinding as FragmentPerfectLocationBinding
import com.capgemini.oscar.screens.perfect_match.fragments.location.PMLocationViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class LocationFragment :LocationFragmentBase(), ScreenNameProvider {

    /**
     * Sent to trackPerfectMatchPage on every resume.
     */
    override val screenName: String = "MeetingLocation"

    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics
    private var listener: ClientListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // The parent fragment wins over the host context; if neither implements
            // ClientListener, listener calls do nothing.
            listener = (parentFragment as? ClientListener) ?: (context as? ClientListener)
        }
    }
    /**
     * Null until setupAutoComplete; uses go through safe calls, so clearing suggestions before
     * setup is a no-op.
     */
    private var suggestionAdapter: AutocompleteAdapter? = null
    /**
     * Assigned in onViewCreated before setupListeners, which may already call search.
     */
    private lateinit var viewModel: PMLocationViewModel

    private val binding get() = viewBinding as FragmentPerfectLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPerfectLocationBinding.inflate(inflater, container, false)
        viewBinding = binding
        return this.binding.root
    }

    private fun search(query: String?) {
        // Needs at least three characters: "ab" is ignored and "abc" is sent; null text is
        // ignored.
        if (query != null && query.length > 2) {
            viewModel.getAutoCompleteText(query)
        }
    }

    private fun setVisibilityByCount(v: View, count: Int) {
        // Any non-zero length shows the view; zero removes it from layout with GONE.
        if (count > 0) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }

    private fun setupAutoComplete() {

        // The text watcher only reacts to changes, so the initial visibility is set from the text
        // already present.
        setVisibilityByCount(binding.deleteButton, binding.autoCompleteText.text.length)
        suggestionAdapter = AutocompleteAdapter(requireContext(), R.layout.layout_auto_complete_item)
        // Moves the cursor to the end of the chosen text, then reports the item's type as the
        // placeId.
        suggestionAdapter?.onItemClick = {
            it?.text?.let { text ->
                binding.autoCompleteText.setText(text)
                binding.autoCompleteText.setSelection(text.length)
            }
            binding.autoCompleteText.dismissDropDown()
            binding.autoCompleteText.hideKeyboard()
            listener?.onSearchSelected(PerfectSearch(placeId = it?.type as String))
        }
        binding.autoCompleteText.setAdapter(suggestionAdapter)
        // Nullable copy captured by the timer task; if the cast yields null, the task does
        // nothing.
        val binding = viewBinding as? FragmentPerfectLocationBinding
        this.binding.autoCompleteText.addTextChangedListener(object : TextWatcher {
            // A cancelled Timer cannot be rescheduled, so each edit cancels the pending one and
            // creates a new one. Only the last edit within the delay then triggers a search.
            var timer = Timer()
            // Milliseconds, as java.util.Timer.schedule takes them: a 5 ms debounce.
            val delay = 5L
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setVisibilityByCount(this@LocationFragment.binding.deleteButton, s.length)
            }
            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = Timer()
                // TimerTask runs on the Timer's own thread; posting to the field moves the search
                // onto the view's thread and reads the text current at that moment.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        binding?.autoCompleteText?.let { field ->
                            field.post { search(field.text?.toString()?.trim()) }
                        }
                    }
                }, delay)
            }
        })
        // Runs one search right away for any text already in the field at setup.
        search(this.binding.autoCompleteText.text.toString().trim())
    }

    private fun setupListeners() {
        setupAutoComplete()
        binding.deleteButton.setOnClickListener {
            // Clearing triggers the watcher, which hides the delete button and schedules a search
            // that ignores the empty text.
            binding.autoCompleteText.text.clear()
            binding.autoCompleteText.dismissDropDown()
        }

        // Each preset copies its query into the field; a null query leaves the cursor at 0.
        listOf(
            binding.thirdQuery,
            binding.secondQuery,
            binding.firstQuery
        ).forEach { queryView ->
            queryView.setOnClickListener {
                binding.autoCompleteText.setText(queryView.query)
                binding.autoCompleteText.setSelection(queryView.query?.length ?: 0)
                // Setting the text also fires the watcher, so fresh suggestions follow the
                // dropdown that this line opens.
                binding.autoCompleteText.showDropDown()
                binding.autoCompleteText.showKeyboard()
                binding.autoCompleteText.requestFocus()
            }
        }
    }

    private fun observeLocations() {
        viewModel.items.observe(viewLifecycleOwner, {
            // Each emission replaces the whole suggestion list.
            suggestionAdapter?.suggestions = it
        })
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen empties the field and the suggestions, so every return starts from a
        // blank search.
        binding.autoCompleteText.text.clear()
        suggestionAdapter?.suggestions = null
    }

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The string key with the fragment as owner returns the same view model instance each time
        // the view is recreated.
        viewModel = ViewModelProvider(this).get("PMLocationViewModel", PMLocationViewModel::class.java)
        setupListeners()
        observeLocations()
    }

    companion object {
        /**
         * Sets the listener before attach, so onAttach leaves it in place instead of looking one
         * up.
         */
        fun create(listener: ClientListener): LocationFragment {
            return LocationFragment().apply {
                this.listener = listener
            }
        }
    }
}
