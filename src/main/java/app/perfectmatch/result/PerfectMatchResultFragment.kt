/*
 * Shows the result list of the perfect-match flow by wiring a PerfectMatchResultAdapter and a
 * SpacingDecoration into the RecyclerView. It then observes the view model's loading and result
 * streams before asking it to load. Row clicks open the tapped item through Navigation, gated by
 * isBusy. That flag stays false until the first result emission and drops back to false for one
 * second after each opening. The back icon and the BUTTON row go back, while the close icon
 * finishes the whole activity with RESULT_OK.
 */
package app.perfectmatch.result

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PerfectMatchAnalytics
import app.navigation.Navigation
import app.ui.binding.ListToolbarBinding as FragmentPerfectMatchResultBinding
import app.ui.bindings.fadeIn
import app.ui.bindings.fadeOut
import app.ui.util.displayLoading
import com.capgemini.oscar.screens.perfect_match.result.PerfectMatchResultViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PerfectMatchResultFragment : ResultFragmentBase() {

    companion object Factory {
        fun newInstance(): PerfectMatchResultFragment {
            return PerfectMatchResultFragment()
        }
    }

    @Inject
    lateinit var perfectMatchAnalytics: PerfectMatchAnalytics

    /**
     * This works only while the view exists, because it casts the base class's viewBinding, which
     * onCreateView assigns.
     */
    private val binding get() = viewBinding as FragmentPerfectMatchResultBinding

    private val adapter = PerfectMatchResultAdapter()

    /**
     * The store comes from this fragment itself, so the view model is scoped to this fragment and
     * is not shared with the activity.
     */
    private val viewModel by createViewModelLazy(
        PerfectMatchResultViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this))
    )

    private var isBusy = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentPerfectMatchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews() {
        binding.imageView.setOnClickListener { activity?.onBackPressed() }
        // The analytics event is recorded before RESULT_OK is set and the host activity is
        // finished.
        binding.secondImageView.setOnClickListener {
            perfectMatchAnalytics.trackPerfectMatchCloseClick("ExpertsResults")
            activity?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }
        }
        adapter.listener = object : PerfectMatchResultAdapter.Listener {
            override fun onItemClick(item: Any, sourceView: Navigation.TransitionViews) {
                launch {
                    // Clicks are ignored until the opened item has finished and a short pause has passed
                    if (isBusy) {
                        isBusy = false
                        // If Navigation.create returns null, nothing opens, but the one-second
                        // pause still runs before clicks are accepted again.
                        Navigation.create(item)?.open(requireContext(), sourceView, object : Navigation.LoadingListener {
                            override fun onLoadingChanged(isLoading: Boolean) {
                                this@PerfectMatchResultFragment.view?.displayLoading(isLoading)
                            }
                        })
                        delay(1_000)
                        isBusy = true
                    }
                }
            }

            override fun onClose() {
                activity?.onBackPressed()
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpacingDecoration(requireContext()))
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            view?.displayLoading(isLoading)
        }

        viewModel.results.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.noResultView.root.fadeIn(100L)
            } else {
                adapter.items = it
                binding.noResultView.root.fadeOut(100L)
            }
            // Any emission enables clicks, including a null or empty one, and in that case the
            // adapter keeps the items it already had.
            isBusy = true
        }
    }

    override fun onResume() {
        super.onResume()
        perfectMatchAnalytics.trackPerfectMatchPage("ExpertsResults")
        // Each return to the screen hides the loading indicator, whatever the navigation loading
        // listener last set.
        view?.displayLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is wired before the observers are attached, and both happen before
        // loadResults, so the emissions it triggers reach a ready list.
        setupViews()
        observeViewModel()
        viewModel.loadResults()
    }

    private class FragmentProvider(private val provider: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment = provider
    }

    /**
     * The store is read only when this is invoked, so the lazy view model reaches the fragment's
     * store on first use rather than at construction.
     */
    private class ViewModelStoreProvider(private val provider: Function0<ViewModelStoreOwner>) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = provider().run { viewModelStore }
    }

}
