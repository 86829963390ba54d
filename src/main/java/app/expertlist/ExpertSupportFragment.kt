/*
 * Shows the expert support list. The view is inflated into viewBinding, the adapter is attached to
 * the recycler view with a vertical layout and row spacing, and the view model's list is observed
 * into the adapter. Tapping an item builds a navigation target from it and opens it, with the root
 * view showing loading while that runs. The back image calls the activity's back handling.
 * viewModel.initWith() runs last, after the observer and click listener are in place.
 */
package app.expertlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.capgemini.oscar.screens.expert_list.ExpertSupportViewModel
import app.ui.binding.ImageListBinding as FragmentExpertsSupportBinding
import app.navigation.Navigation
import app.ui.util.displayLoading
import kotlinx.coroutines.launch

class ExpertSupportFragment : ExpertSupportBaseFragment() {
    companion object {
        fun create(): ExpertSupportFragment = ExpertSupportFragment()
    }

    private val viewModel: ExpertSupportViewModel by viewModels()
    private val adapter = ExpertSupportAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentExpertsSupportBinding.inflate(inflater, container, false)
        // The cast only works because viewBinding was just set to this binding type on the line
        // above.
        return (viewBinding as FragmentExpertsSupportBinding).root
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once this fragment's view is destroyed,
        // so the adapter is not fed while no view exists.
        viewModel.list.observe(viewLifecycleOwner) {
            // A null list becomes an empty list, so the adapter never receives null.
            adapter.items = it.orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        with(viewBinding as FragmentExpertsSupportBinding) {
            image.setOnClickListener {
                activity?.onBackPressed()
            }

            recyclerView.apply {
                adapter = this@ExpertSupportFragment.adapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                addItemDecoration(ExpertSupportItemDecoration(requireContext()))
            }
        }

        adapter.onItemClickListener = { item, sharedView ->
            // Delegate the actions to [Navigation.create]
            launch {
                // When Navigation.create returns null for an item, nothing opens and the loading
                // listener is never called.
                Navigation.create(item)?.open(requireContext(), sharedView, object: Navigation.LoadingListener {
                    override fun onLoadingChanged(value: Boolean) {
                        view.displayLoading(value)
                    }
                })
            }
        }

        viewModel.initWith()
    }
}
