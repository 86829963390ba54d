/*
 * Shows a bottom sheet that lists sectors loaded through a view model and reports the user's pick
 * to a callback. newInstance stores the current sector name and the listener on the instance.
 * onViewCreated wires the list, starts observing, and then asks the view model for sectors with
 * that name. A tap goes to the view model, and its selected value then drives the callback and
 * closes the sheet.
 */
package app.offer.sector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.sector.SectorAdapter
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.sector.Sector
import app.ui.binding.TitledListBinding as BottomSheetSelectSectorBinding
import com.capgemini.oscar.screens.main.sso.offer.bottom_sheet.BottomSheetSectorViewModel

/**
 * Bottom sheet dialog that lets the user pick a [Sector].
 *
 * Create it with [newInstance].
 */
class BottomSheetSectorFragment : BaseBottomSheetSector(true, true) {
    /**
     * Name of the currently selected item, passed on when the sectors are loaded.
     */
    private var selectedSectorName: String? = null

    /**
     * Callback invoked when the user chooses a new [Sector].
     */
    private var onSectorSelected: ((Sector) -> Unit)? = null

    private val viewModel by viewModels<BottomSheetSectorViewModel>()
    private val sectorAdapter = SectorAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated binding is stored in the base class's viewBinding field; the binding getter
        // casts it back, so binding is only usable after this has run.
        viewBinding = BottomSheetSelectSectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val binding: BottomSheetSelectSectorBinding
        get() = viewBinding as BottomSheetSelectSectorBinding

    private fun setupRecyclerView() {
        // A tap on an item that is not a Sector does nothing. A tap on a Sector is not reported
        // here: it goes through the view model, and the selected observer finishes the job.
        sectorAdapter.onItemClick = { item ->
            if (item is Sector) {
                viewModel.selectSectors(item)
            }
        }
        binding.recyclerView.adapter = sectorAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Tapping the header closes the sheet without reporting a choice.
        binding.header.setOnClickListener { dismiss() }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            view?.let { it.displayLoading(isLoading) }
        }
        viewModel.sectors.observe(viewLifecycleOwner) {
            sectorAdapter.items = it
            // This observer runs for each new list, and the check stops a second divider
            // decoration being stacked on the same RecyclerView.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(
                    SectorDividerDecoration(requireContext())
                )
            }
        }
        viewModel.selected.observe(viewLifecycleOwner) {
            // A null selection, or one that is not a Sector, is ignored.
            if (it != null && it.element is Sector) {
                // Id -1 stands for the "no sector" choice
                if (it.element.id == -1L) {
                    // The placeholder element is changed in place. Its acronym is cleared and its
                    // name is replaced by the localized no-sector text before it reaches the
                    // listener.
                    it.element.acronym = null
                    it.element.name = getString(R.string.no_sector)
                }
                onSectorSelected?.invoke(it.element)
                // The sheet closes right after the listener runs, so a choice is reported once per
                // sheet.
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        // Loading starts only after the observers are registered. It passes the name given to
        // newInstance, which is null when none was given.
        viewModel.getSectors(selectedSectorName)
    }

    companion object {
        /**
         * Instantiate new fragment with proper arguments.
         *
         * @param selectedSectorName name of currently selected item
         * @param listener will be invoked when user chooses new [Sector]
         */
        fun newInstance(
            selectedSectorName: String?,
            listener: (Sector) -> Unit
        ) = BottomSheetSectorFragment().apply {
            this.selectedSectorName = selectedSectorName
            onSectorSelected = listener
        }
    }
}
