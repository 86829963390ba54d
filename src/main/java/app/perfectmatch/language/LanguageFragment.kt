/*
 * Shows a two-column grid of languages from PMLanguageViewModel and reports user actions to a
 * ClientListener. The listener comes from create or, when still null at attach, from the parent
 * fragment or host context. Tapping an item converts it with the view model and passes it to
 * onSearchSelected. The view model's loading flag is forwarded to onSelectionChanged. On every
 * resume the page is tracked and languages are reloaded with the list last given to
 * setSelectedLanguages, so that list must be set before resume to shape that load.
 */
package app.perfectmatch.language

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.PerfectMatchAnalytics
import app.perfectmatch.ClientAdapter
import app.perfectmatch.ClientListener
import app.perfectmatch.ScreenNameProvider
import app.ui.bindings.toPixels
import app.ui.binding.RecyclerListBinding as FragmentPerfectMatchListBinding
import com.capgemini.oscar.screens.perfect_match.fragments.language.PMLanguageViewModel
import javax.inject.Inject

class LanguageFragment : LanguageFragmentBase(), ScreenNameProvider {

    /**
     * Sent to trackPerfectMatchPage on every resume.
     */
    override val screenName: String = "Language"

    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics
    /**
     * Every use goes through a safe call, so a null listener silently drops the event.
     */
    private var listener: ClientListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            // The parent fragment wins over the host context; if neither implements ClientListener
            // the field stays null.
            listener = (parentFragment as? ClientListener) ?: (context as? ClientListener)
        }
    }
    private val adapter = ClientAdapter()
    /**
     * Stays null until setSelectedLanguages is called, and is passed to loadLanguages as it
     * stands.
     */
    private var selectedLanguages: List<String>? = null
    private val viewModel: PMLanguageViewModel by viewModels()

    /**
     * Casts the base class's viewBinding, so it throws if read before onCreateView has stored the
     * binding.
     */
    private val binding get() = viewBinding as FragmentPerfectMatchListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPerfectMatchListBinding.inflate(inflater, container, false)
        // Stored on the base property so the binding getter, and code in the base class, can reach
        // it.
        viewBinding = binding
        return this.binding.root
    }

    private fun setupRecyclerView() {
        binding.skipButton.visibility = View.GONE

        // Converts the adapter item through the view model before forwarding it as a search
        // selection.
        adapter.itemClickListener = { item ->
            val language = viewModel.toLanguageItem(item)
            listener?.onSearchSelected(language)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Spacing by adapter position: 0 gets only a 30-unit bottom gap. Even positions such as 2
        // get a 7-unit left gap and a 14-unit bottom gap. Odd positions such as 1 get a 7-unit
        // right gap and the same 14-unit bottom gap. All amounts are converted with toPixels.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val edgeMargin = 7.toPixels(requireContext())

                // A view not yet bound to an adapter position gets no offsets.
                if (position == RecyclerView.NO_POSITION) return

                parent.adapter?.apply {
                    if (position == 0) {
                        outRect.bottom = 30.toPixels(requireContext())
                    } else if (position % 2 == 0) {
                        outRect.left = edgeMargin
                        outRect.bottom = edgeMargin * 2
                    } else {
                        outRect.right = edgeMargin
                        outRect.bottom = edgeMargin * 2
                    }
                }
            }
        })
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            listener?.onSelectionChanged(loading)
        }
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.items = items
        }
    }

    /**
     * Only stores the list; it takes effect at the next onResume.
     */
    fun setSelectedLanguages(selectedLanguages: List<String>?) {
        this.selectedLanguages = selectedLanguages
    }

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage(screenName)
        // Runs on every resume, so coming back to the screen reloads with the latest selection.
        viewModel.loadLanguages(selectedLanguages)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view; detaching it lets the old
        // RecyclerView be released before a new view reuses the adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    companion object {
        /**
         * Sets the listener; a recreated fragment takes it at attach. Without it, clicks and
         * loading changes are dropped.
         */
        fun create(listener: ClientListener): LanguageFragment {
            return LanguageFragment().apply {
                this.listener = listener
            }
        }
    }
}
