/*
 * Lists either clients or opportunities for a win, depending on the displayType navigation
 * argument, and searches them as the user types. Each edit is debounced by 500 ms and then sent to
 * the activity-scoped WinSubmitViewModel as a client or opportunity search. Results come back
 * through itemsEventLive into WinsSubmitAdapter. Tapping an item selects it in the view model, and
 * its selection events drive navigation: a client leads on with DisplayType.OPPORTUNITY, and an
 * opportunity leads to the recap page. onViewCreated attaches the adapter and observers before it
 * calls onDisplayTypeSelected.
 */
package com.capgemini.oscar.screens.wins.submit.opportunity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.WinsAnalytics
import com.capgemini.oscar.api.models.win.Opportunity
import com.capgemini.oscar.api.models.win.ThorCustomer
import app.ui.binding.SearchFormBinding as FragmentWinOpportunityBinding
import com.capgemini.oscar.screens.wins.submit.WinSubmitViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.ViewCompat
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import app.hilt.submit.opportunity.DisplayType
import app.hilt.submit.opportunity.OpportunityActionDirections
import app.hilt.submit.opportunity.SelectOpportunityComponentBase
import app.hilt.submit.opportunity.WinsSubmitAdapter
import app.hilt.submit.opportunity.SpacingDecoration
import app.hilt.submit.opportunity.WinSelectOpportunityFragmentArgs as SelectOpportunityFragmentArgs

/**
 * Indices into compoundDrawables, which is ordered left, top, right, bottom.
 */
private const val DRAWABLE_LEFT = 0
private const val DRAWABLE_RIGHT = 2

@AndroidEntryPoint
class WinSelectOpportunityFragment : SelectOpportunityComponentBase() {

    /**
     * activityViewModels makes every fragment of this activity, including this screen in both
     * modes, share one instance.
     */
    private val viewModel: WinSubmitViewModel by activityViewModels()
    @Inject lateinit var winsAnalytics: WinsAnalytics

    private val navArgs: SelectOpportunityFragmentArgs by navArgs()
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * the view is recreated.
     */
    private val adapter = WinsSubmitAdapter()

    private val binding: FragmentWinOpportunityBinding
        get() = viewBinding as FragmentWinOpportunityBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentWinOpportunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupRecyclerView() {
        setupSearchField()
        // Selection is dispatched by item type, and any other type is ignored.
        adapter.itemClickListener = { data, _ ->
            when (data) {
                is ThorCustomer -> viewModel.selectClient(data)
                is Opportunity -> viewModel.selectOpportunity(data)
            }
        }
        binding.recyclerView.addItemDecoration(SpacingDecoration(requireContext()))
        binding.recyclerView.adapter = adapter
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearchField() {
        binding.searchedText.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // right drawable clears the search text
                    if (event.x >= binding.searchedText.width - binding.searchedText.compoundDrawables[DRAWABLE_RIGHT].bounds.width()
                    ) {
                        binding.searchedText.text?.clear()
                        return true
                    }
                    //left drawable(to go back)
                    if (event.x <= binding.searchedText.compoundDrawables[DRAWABLE_LEFT].bounds.width()) {
                        activity?.onBackPressed()
                        event.action = MotionEvent.ACTION_CANCEL
                        return true
                    }
                }
                // Other touches are not consumed, so the field still handles focus and cursor
                // placement normally.
                return false
            }
        })

        binding.searchedText.addTextChangedListener(object : TextWatcher {

            // A new Timer is created after each cancel because a cancelled java.util.Timer cannot
            // schedule again.
            private var timer = Timer()
            private val delayMillis = 500L

            init {
                // Cancels any pending search when the view is destroyed, so no query fires after
                // the view is gone.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
                })
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Each edit cancels the pending search and schedules a new one; typing "ab" and then
            // "abc" within 500 ms runs only the "abc" search.
            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    // Runs on the Timer's background thread, and s.toString() reads the Editable's
                    // text at that moment.
                    override fun run() {
                        if(navArgs.displayType == DisplayType.CLIENT)
                            viewModel.getClients(s.toString())
                        else{
                            viewModel.searchOpportunity(s.toString())
                        }
                    }
                }, delayMillis)
            }
        })
    }

    private fun observeViewModel() {
        viewModel.itemsEventLive.observe(viewLifecycleOwner) { results ->
            binding.textField.error = null
            binding.textField.helperText = null
            adapter.items = results
        }
        // Navigates with DisplayType.OPPORTUNITY, passing the event's value as the argument.
        viewModel.selectedClientIdEventLive.observe(viewLifecycleOwner) { opportunity ->
            val action = OpportunityActionDirections.selectOpportunity(
                DisplayType.OPPORTUNITY,
                opportunity
            )
            findNavController().navigate(action)
        }
        viewModel.selectedOpportunityIdEventLive.observe(viewLifecycleOwner) { id ->
            findNavController().navigate(OpportunityActionDirections.toRecapPage(id))
        }
        viewModel.errorMessageEventLive.observe(viewLifecycleOwner) { message ->
            binding.textField.error = message
        }
        viewModel.minLengthMessageEventLive.observe(viewLifecycleOwner) { message ->
            binding.textField.helperText = message
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Raises this view's elevation so it draws above siblings with a lower Z.
        ViewCompat.setTranslationZ(view, 100.0f)

        with(binding.searchedText) {
            setHint(navArgs.displayType.labelRes)
        }

        setupRecyclerView()
        observeViewModel()
        // Starts the initial load for the chosen mode, using thorId from the arguments.
        viewModel.onDisplayTypeSelected(
            displayType = navArgs.displayType,
            thorId = navArgs.thorId
        )
    }
}
