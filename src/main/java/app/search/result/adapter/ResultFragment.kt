/*
 * Runs a search screen made of a text field with delayed autocomplete, a sector tag filter and a
 * results list, all driven by ResultViewModel. Typing Enter, picking a suggestion or tapping a
 * string item in the list all end in submitSearch, which passes the field text and lastQuery to
 * the view model. LiveData observers then either fill ResultAdapter or show a no-result
 * placeholder, and both paths store the shown query in currentQuery for retry and show-more. A
 * searchEnabled flag, turned back on after a delay, blocks repeated taps on list actions.
 */
package app.search.result.adapter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import app.analytics.SearchAnalytics
import app.core.ui.UserManager
import app.navigation.Navigation
import app.ui.autocomplete.AutocompleteAdapter
import app.ui.bindings.ViewUtils
import app.ui.recycler.decoration.EdgeSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.search.ResultType
import app.ui.binding.TagSearchBinding as FragmentResultBinding
import com.capgemini.oscar.screens.search.result.ResultViewModel
import com.capgemini.oscar.screens.search.result.showmorepages.ShowMoreResultActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class ResultFragment : ResultFragmentBase() {

    companion object Factory {
        private const val ARC_QUERY = "ARC_QUERY"
        private const val ARC_QUERY_TAGS = "ARC_QUERY_TAGS"

        /**
         * Stores the query and optional tags in the arguments. A null tags list stores a null
         * array, which argTags reads back as empty.
         */
        fun newInstance(query: String, tags: List<String>? = null): ResultFragment {
            return ResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ARC_QUERY, query)
                    putStringArray(ARC_QUERY_TAGS, tags?.toTypedArray())
                }
            }
        }
    }

    private val viewModel: ResultViewModel by viewModels()

    /**
     * A missing argument becomes "", which onViewCreated treats as having no query.
     */
    private val argQuery: String by lazy { arguments?.getString(ARC_QUERY) ?: "" }
    private val argTags: Array<String> by lazy { arguments?.getStringArray(ARC_QUERY_TAGS) ?: arrayOf() }

    @Inject
    lateinit var searchAnalytics: SearchAnalytics

    @Inject
    lateinit var userManager: UserManager

    private var autoCompleteAdapter: AutocompleteAdapter? = null
    /**
     * Tap guard shared by handleItemClick, onRetryClick and onShowMoreClick. Each one sets it to
     * false and turns it back on after its own delay.
     */
    private var searchEnabled: Boolean = true
    /**
     * Follows the field's focus, so the delete button clears text only while the field is focused.
     */
    private var focused = true

    private val resultAdapter = ResultAdapter()

    private val binding get() = viewBinding as FragmentResultBinding

    private var currentQuery: String = ""
    /**
     * Holds the type of the picked suggestion and is passed as the second argument to search. The
     * TextWatcher clears it once the trimmed text is longer than one character.
     */
    private var lastQuery: String? = null
    /**
     * Points at the latest debounce timer so onDestroyView can cancel a pending autocomplete
     * request.
     */
    private var searchTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * resultAdapter is a fragment field and outlives the view. Its listener is cleared and it is
     * detached from the RecyclerView before the view is destroyed.
     */
    override fun onDestroyView() {
        viewModel.clearQuery()
        resultAdapter.clearListener()
        searchTimer?.cancel()
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.hideKeyboard(binding.searchedText)
    }

    override fun onPause() {
        super.onPause()
        // Turning the guard back on here means a guard still false when the screen is left, for
        // example after opening show-more, does not block input when the user returns.
        searchEnabled = true
        searchAnalytics.trackSearchResultsPage()
        view?.displayLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        viewModel.loadSectors()
        // With a query, the screen searches at once. Without one, it shows popular searches for
        // guests or recent queries for signed-in users, then focuses the field.
        if (argQuery.isNotEmpty()) {
            binding.tagSectorList.visibility = View.VISIBLE
            submitSearch()
        } else {
            if (userManager.isGuest()) {
                viewModel.displayPopularSearches(argTags)
            } else {
                viewModel.displayRecentQueries()
            }
            // Focus and keyboard are requested 200 ms later through the view's message queue, not
            // immediately.
            binding.recyclerView.postDelayed({
                binding.searchedText.requestFocus()
                ViewUtils.showKeyboard(binding.searchedText)
            }, 200)
        }
    }

    private fun setupViews() {
        setupSearchField()
        // setText fires the TextWatcher, so a query longer than one character also schedules an
        // autocomplete request.
        binding.searchedText.setText(argQuery)

        // A sector change reruns the search using the current lastQuery type.
        binding.tagSectorList.onActionUpdated = {
            viewModel.applySectors(it, lastQuery)
        }

        binding.deleteButton.setOnClickListener {
            if (focused) {
                binding.searchedText.text.clear()
            }
        }
        bindAdapterCallbacks()
        setupRecyclerView()
        binding.image.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val horizontalSpacing = resources.getDimension(R.dimen.global_spacing_medium).toInt()
            val verticalSpacing = resources.getDimension(R.dimen.global_spacing_small).toInt()
            recyclerView.addItemDecoration(SpacingDecoration(horizontalSpacing, verticalSpacing))
            recyclerView.addItemDecoration(
                EdgeSpacingDecoration(
                    endSpacing = ViewUtils.dpToPx(50, requireContext()),
                    orientation = Orientation.VERTICAL
                )
            )
            recyclerView.adapter = resultAdapter
        }
    }

    private fun observeViewModel() {
        // Assumes there are only two state kinds. Any state that is not ResultsState is cast to
        // QueryState.
        viewModel.resultStates.observe(viewLifecycleOwner) {
            if (it is ResultViewModel.ResultState.ResultsState) {
                showResults(it)
            } else {
                showNoResult(it as ResultViewModel.ResultState.QueryState)
            }
        }
        viewModel.autocompleteStates.observe(viewLifecycleOwner) {
            autoCompleteAdapter?.suggestions = it.texts
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            view?.displayLoading(it)
        }
        viewModel.sectorCells.observe(viewLifecycleOwner) {
            binding.tagSectorList.setTags(it)
        }
        viewModel.gtmToolStates.observe(viewLifecycleOwner) {
            resultAdapter.updateGtmToolsCell(text = it.text, integer = it.count, state = it.state)
        }
        // Runs after all observers are attached, with argQuery (which may be empty) and no
        // suggestion type.
        viewModel.search(query = argQuery, null)
    }

    /**
     * Bound to onShowLessClick. It repeats the search for currentQuery, and any further taps
     * within 1400 ms are ignored.
     */
    private fun onRetryClick() {
        launch {
            if (!searchEnabled) return@launch
            searchEnabled = false
            viewModel.search(currentQuery, null)
            delay(1400L)
            searchEnabled = true
        }
    }

    /**
     * A non-Int item gives a null total, which openShowMore turns into 0.
     */
    private fun onShowMoreClick(item: Any?, type: ResultType) {
        launch {
            if (!searchEnabled) return@launch
            searchEnabled = false
            openShowMore(type, item as? Int)
            delay(1400)
            searchEnabled = true
        }
    }

    /**
     * A String item is treated as new query text and re-enables the guard at once. Any other item
     * is handed to the view model, and the guard opens again after 1000 ms.
     */
    private fun handleItemClick(item: Any, viewSource: Navigation.TransitionViews) {
        if (!searchEnabled) return
        searchEnabled = false
        if (item is String) {
            binding.searchedText.setText(item)
            submitSearch()
            searchEnabled = true
            return
        }
        viewModel.onItemClicked(requireContext(), item, viewSource)
        binding.searchedText.postDelayed({
            searchEnabled = true
        }, 1000)
    }

    private fun showNoResult(result: ResultViewModel.ResultState.QueryState) {
        binding.placeholder.showError(getString(R.string.result_no_result, result.query), result.query)
        // Keeps the failed query so retry and show-more use it.
        currentQuery = result.query
    }

    private fun hidePlaceholder() {
        binding.placeholder.fadeOut()
    }

    private fun openShowMore(loadMoreType: ResultType?, total: Int?) {
        // A null type opens nothing. The activity gets currentQuery and the view model's sectors,
        // so results are scoped to the latest search.
        loadMoreType?.run {
            startActivity(ShowMoreResultActivity.createIntent(requireContext(), currentQuery, loadMoreType, viewModel.sectorsOrEmpty, total ?: 0))
        }
    }

    private fun showResults(result: ResultViewModel.ResultState.ResultsState) {
        hidePlaceholder()
        resultAdapter.setItems(result.results)
        if (!result.query.isNullOrEmpty()) {
            binding.tagSectorList.visibility = View.VISIBLE
        }
        // A null result query resets currentQuery to "".
        currentQuery = result.query ?: ""
    }

    private fun bindAdapterCallbacks() {
        with(resultAdapter) {
            setListener(object : ResultAdapter.Listener {
                override fun onItemClick(item: Any, viewSource: Navigation.TransitionViews) {
                    this@ResultFragment.handleItemClick(item, viewSource)
                }

                override fun onShowMoreClick(item: Any?, loadMoreType: ResultType) {
                    this@ResultFragment.onShowMoreClick(item, loadMoreType)
                }

                override fun onShowLessClick() {
                    this@ResultFragment.onRetryClick()
                }
            })
        }
    }

    private fun setupSearchField() {
        autoCompleteAdapter = AutocompleteAdapter(requireContext(), R.layout.drop_down_item, 20).apply {
            onItemClick = { suggestion ->
                suggestion?.text?.let {
                    binding.searchedText.setText(it)
                    // lastQuery is set after setText on purpose. setText runs the TextWatcher,
                    // which would otherwise clear it for texts longer than one character. If the
                    // text is null, this block is skipped but submitSearch still runs.
                    lastQuery = suggestion.type as String
                    binding.searchedText.setSelection(it.length)
                    binding.searchedText.clearFocus()
                }
                submitSearch()
            }
        }
        binding.searchedText.setAdapter(autoCompleteAdapter)
        binding.searchedText.addTextChangedListener(
            object : TextWatcher {
                // Debounce: every change cancels the previous timer and schedules a new one. If
                // "ab" and then "abc" are typed within 700 ms, only "abc" is sent.
                var timer =  Timer()
                val delayMillis = 700L
                override fun afterTextChanged(s: Editable) {
                    timer.cancel()
                    timer = Timer()
                    searchTimer = timer
                    val query = s.toString().trim()
                    // Typing also drops any suggestion type kept in lastQuery.
                    if (query.length > 1) {
                        lastQuery = null
                    }
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // This runs on the timer thread, not the main thread.
                                // Only trimmed queries of 2 or more characters load suggestions.
                                if (query.length > 1) {
                                    viewModel.getAutoCompleteText(query)
                                }
                            }
                        },
                        delayMillis
                    )
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            }
        )
        // Reacts only to the key-down of Enter. Returning true consumes the event, so the field
        // gets no key-up.
        binding.searchedText.setOnKeyListener { _, keyCode, event ->
            if ((event?.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                submitSearch()
                return@setOnKeyListener true
            }
            false
        }
        // On focus the hint is cleared and the delete button is fully opaque. On blur the hint
        // comes back from savedHint and the button dims to 0.4.
        binding.searchedText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.searchedText.hint = ""
                focused = true
                binding.deleteButton.alpha = 1f
            } else {
                binding.searchedText.hint = binding.searchedText.savedHint
                focused = false
                binding.deleteButton.alpha = 0.4f
            }
        }
    }

    /**
     * Reads the field text and lastQuery at call time, so callers must set both first. It also
     * shows the sector list and closes the keyboard and dropdown before searching.
     */
    private fun submitSearch() {
        ViewUtils.hideKeyboard(binding.searchedText)
        binding.searchedText.dismissDropDown()
        binding.tagSectorList.visibility = View.VISIBLE
        viewModel.search(binding.searchedText.text.toString(), lastQuery)
        binding.searchedText.clearFocus()
    }
}
