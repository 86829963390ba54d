/*
 * Shows a list of sectors for the user to pick, driven by SectorViewModel. A DisplayType passed in
 * the arguments sets the title, the subtitle and whether an "all sectors" switch is shown. Each
 * resume asks the view model to load sectors. An observed non-null state rebinds the list, the
 * switch and the action label sent to the host BoundsListener, while a null state shows an error
 * placeholder and hint. A click on an item sends it to updateList and blocks further clicks until
 * the next bind has settled.
 */
package com.capgemini.oscar.screens.on_boarding.industries

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ToggleListBinding
import app.ui.util.displayLoading
import app.onboarding.sectors.BoundsListener
import app.onboarding.sector.DisplayType
import app.onboarding.sector.HiltChoseSectorFragment
import app.onboarding.sector.SectorAdapter
import app.onboarding.sector.SectorItemDecoration
import app.onboarding.sector.SectorViewState
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChoseSectorFragment : HiltChoseSectorFragment() {

    private val displayType by lazy {
        // Falls back to ONBOARDING when there are no arguments or the stored value is not a
        // DisplayType, for example when the fragment is built without newInstance.
        arguments?.getSerializable(DISPLAY_TYPE_KEY) as? DisplayType ?: DisplayType.ONBOARDING
    }
    private val viewModel: SectorViewModel by viewModels()

    // Ignores further item clicks until the updated list has been bound
    private var sectorSelected = false

    // Set while bindSectors changes the switch, so that change is not taken as a user action
    private var bindingSwitch = false

    companion object {
        private const val DISPLAY_TYPE_KEY = "DISPLAY_TYPE_KEY"
        /**
         * Stores the type in the arguments Bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(displayType: DisplayType): ChoseSectorFragment {
            val fragment = ChoseSectorFragment()
            val bundle = Bundle()
            bundle.putSerializable(DISPLAY_TYPE_KEY, displayType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only between onAttach and onDetach; calls through it do nothing while it is null.
     */
    private var listener: BoundsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BoundsListener) {
            listener = context
            // Sets the initial action label before any state arrives; bindSectors replaces it
            // later.
            showActionButton(R.string.on_boarding_action_do_later)
        }
    }

    private val binding get() = viewBinding as ToggleListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val fragmentBinding = ToggleListBinding.inflate(inflater, container, false)
        viewBinding = fragmentBinding
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val sectorAdapter = SectorAdapter()

    private fun observeViewModel() {
        // Uses viewLifecycleOwner, so updates stop when the view is destroyed; a null state is
        // treated as a load error.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.let {
                bindSectors(it)
            } ?: run {
                binding.errorPlaceHolder.isVisible = true
                showErrorMessage()
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            requireActivity().findViewById<View>(R.id.loading_placeholder)?.displayLoading(state)
        }
    }

    private fun bindSectors(state: SectorViewState) {
        binding.errorPlaceHolder.isGone = true
        // toList hands the adapter a new list rather than the state's own collection.
        sectorAdapter.items = state.sectors.toList()
        if (state.isMainSelected) {
            binding.allSectorSwitch.isEnabled = true
            binding.allSectorSwitch.isChecked = false
            showActionButton(R.string.on_boarding_action_done)
        } else {
            binding.allSectorSwitch.isEnabled = false
            // The flag must be set before isChecked changes, because the change listener runs
            // inside the setter; without the flag, a rebind would call resetList.
            bindingSwitch = true
            binding.allSectorSwitch.isChecked = true
            bindingSwitch = false
            showActionButton(R.string.on_boarding_action_do_later)
        }

        // Item clicks stay blocked for 300 ms after each bind, and the reset runs on the main
        // thread through the RecyclerView's handler.
        binding.recyclerView.postDelayed({ sectorSelected = false }, 300)
    }

    private fun showActionButton(@StringRes action: Int) {
        listener?.onBoundsChanged(147, 288, action, 70)
    }

    private fun showErrorMessage() {
        listener?.onBoundsChanged(384, 480, R.string.hint_sectors_error, 30)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the page refreshes the list.
        viewModel.loadSectors(displayType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (displayType.hasSwitch()) {
            binding.switchContent.isVisible = true
            binding.allSectorSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !bindingSwitch) viewModel.resetList()
            }
        } else {
            binding.switchContent.isGone = true
        }

        binding.titleSectorPage.text = displayType.title
        binding.subtitleSectorPage.text = displayType.subtitle

        sectorAdapter.apply {
            onItemClick = {
                if (it is Sector && !sectorSelected) {
                    viewModel.updateList(it)
                    sectorSelected = true
                }
            }
            // Stable ids let the RecyclerView match items across list updates; the adapter must
            // supply them.
            setHasStableIds(true)
        }
        binding.recyclerView.apply {
            adapter = sectorAdapter
            // Turning on predictive item animations lets adapter changes animate items moving in
            // and out.
            layoutManager = object : LinearLayoutManager(this@ChoseSectorFragment.context, LinearLayoutManager.VERTICAL, false) {
                override fun supportsPredictiveItemAnimations() = true
            }
            addItemDecoration(SectorItemDecoration(requireContext()))
        }
        // Observation starts after the adapter and listeners exist, so the first state binds into
        // a ready list.
        observeViewModel()
    }
}
