/*
 * Shows the client role list and reports loading changes and the chosen search to a
 * ClientListener. onViewCreated wires the adapter, subscribes to the view model's loading state
 * and items, and then asks it to load clients with searchFilters. A tapped row is turned by the
 * view model into a search and handed to the listener. screenName is reported to analytics on
 * every resume.
 */
package app.perfectmatch.client.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics.PerfectMatchAnalytics
import app.perfectmatch.ClientAdapter
import app.perfectmatch.ClientListener
import app.perfectmatch.ScreenNameProvider
import app.ui.bindings.ViewUtils
import app.ui.binding.RecyclerListBinding as FragmentPerfectMatchListBinding
import com.capgemini.oscar.screens.perfect_match.fragments.client.PMClientViewModel

internal class ClientFragment : ClientFragmentBase(), ScreenNameProvider {

    override val screenName: String = "ClientRole"

    private val adapter = ClientAdapter()
    private val viewModel by viewModels<PMClientViewModel>()

    /**
     * Set through create, or at attach from a parent fragment or activity that implements
     * ClientListener. Every call on it is null-safe, so without it
     * callbacks are silently dropped.
     */
    private var listener: ClientListener? = null

    private val binding: FragmentPerfectMatchListBinding
        get() = viewBinding as FragmentPerfectMatchListBinding

    /**
     * Read only in onViewCreated, so it must be set before the view is created. Later changes
     * don't reload the list.
     */
    var searchFilters: List<String>? = null

    companion object Factory {
        fun create(listener: ClientListener): ClientFragment {
            val fragment = ClientFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed through create is kept. Otherwise the parent fragment is tried before
        // the host activity.
        if (listener == null) {
            listener = (parentFragment as? ClientListener) ?: (context as? ClientListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPerfectMatchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupRecycler() {
        binding.skipButton.visibility = View.GONE

        adapter.itemClickListener = { item ->
            val search = viewModel.toRoleItem(item)
            listener?.onSearchSelected(search)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // -1 means the view currently has no adapter position, so no offset is set for it.
                val holder = parent.getChildAdapterPosition(view)
                if (holder == -1) return
                if (parent.adapter != null) {
                    // the first item gets a larger bottom gap than the rest
                    outRect.bottom = if (holder == 0) {
                        ViewUtils.toPixels(30, requireContext())
                    } else {
                        ViewUtils.toPixels(15, requireContext())
                    }
                }
            }
        })
    }

    private fun observeData() {
        // Bound to viewLifecycleOwner so both observers stop when the view is destroyed and are
        // re-added with a new view.
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            listener?.onSelectionChanged(it)
        })
        viewModel.items.observe(viewLifecycleOwner, Observer {
            adapter.items = it
        })
    }

    /**
     * Must be assigned before the first onResume, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage(screenName)
    }

    override fun onDestroyView() {
        // Removing the adapter makes the RecyclerView detach it, which runs ClientAdapter's
        // onDetachedFromRecyclerView and clears its click callback.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeData()
        // Runs after the observers are attached so the first loading and item values reach the
        // listener and the adapter.
        viewModel.getClients(searchFilters)
    }

}
