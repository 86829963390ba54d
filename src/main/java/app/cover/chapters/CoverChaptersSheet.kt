/*
 * Presents a bottom sheet whose RecyclerView lists the given chapters and forwards the chosen
 * position to a CardGroupSelectListener. newInstance stores the listener and chapter list on the
 * fragment. onCreateView inflates the binding, and onViewCreated wires the clicks, sets up the
 * list and hands the stored chapters to ChapterAdapter. A row click reaches the listener through
 * the adapter's onItemClick, while a tap on the title always selects index 0.
 */
package app.cover.chapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.cover.CardGroupSelectListener
import app.ui.binding.TwoTextListBinding as BottomSheetCoverChaptersBinding
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.win.model.AbstractViewModel

/**
 * Bottom sheet that lists the chapters and reports the selected index to the listener.
 */
class CoverChaptersSheet : BottomSheetBase(false, true) {

    /**
     * Backed by the base class's viewBinding, so it can only be read after onCreateView has
     * assigned it.
     */
    private var binding: BottomSheetCoverChaptersBinding
        set(value) {
            viewBinding = value
        }
        get() = viewBinding as BottomSheetCoverChaptersBinding

    private var selectListener: CardGroupSelectListener? = null
    private var chapters: List<AbstractViewModel>? = null
    private val chapterAdapter = ChapterAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCoverChaptersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding
        with(binding) {
            // Tapping the subtitle closes the sheet without notifying the listener.
            subtitle.setOnClickListener { dismiss() }
            title.setOnClickListener {
                selectListener?.selectIndex(0)
            }
            recyclerView.adapter = chapterAdapter
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The same divider height is used for both horizontal and vertical spacing between
            // rows.
            val spacing = resources.getDimension(R.dimen.divider_height).toInt()
            binding.recyclerView.addItemDecoration(
                ItemSpacingDecoration(
                    spacingHorizontal = spacing,
                    spacingVertical = spacing
                )
            )
        }

        // data
        chapterAdapter.onItemClick = { index ->
            selectListener?.selectIndex(index)
        }
        // With null chapters the adapter keeps its empty list.
        chapters?.let { data -> chapterAdapter.items = data }
    }

    companion object {

        fun newInstance(
            listener: CardGroupSelectListener,
            chapters: List<AbstractViewModel>?
        ): CoverChaptersSheet {
            return CoverChaptersSheet().also {
                it.selectListener = listener
                it.chapters = chapters
            }
        }
    }
}
