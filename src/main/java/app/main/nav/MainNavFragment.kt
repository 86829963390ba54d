/*
 * Hosts a search screen and a result screen inside one child container and switches between them
 * as the NavViewModel state changes. The search screen is the base and is never put on the back
 * stack, while each result screen is pushed on the back stack under the name "result" with its
 * shared-element transitions. A back-stack listener brings the search screen back whenever the
 * child stack empties. The nav field must be assigned before onViewCreated runs, because that is
 * where its state is observed.
 */
package app.main.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.search.result.adapter.ResultFragment
import com.capgemini.oscar.R

class MainNavFragment : SearchFragmentBase() {

    lateinit var nav: NavViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.f_nav,
            container,
            false
        )
    }

    /**
     * FragmentManager.popBackStack only queues the pop, so the count and the indices read in this
     * loop stay the same while it runs; INCLUSIVE pops the given entry together with everything
     * above it.
     */
    private fun popAllEntries() {
        repeat(childFragmentManager.backStackEntryCount) {
            val id = childFragmentManager.getBackStackEntryAt(it).id
            childFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    private fun showSearchFragment() {
        // The tag check stops a second search screen from replacing an existing one, for example
        // when Home is emitted while the search screen is already showing.
        if (childFragmentManager.findFragmentByTag("MainSearchFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    MainSearchFragment.create(),
                    "MainSearchFragment",
                )
                .setReorderingAllowed(true)
                .commit()
        }
    }

    private fun showResultFragment(state: NavViewModel.Search) {
        // While a result screen exists, later Search states are ignored rather than stacking
        // another result.
        if (childFragmentManager.findFragmentByTag("MainResultFragment") == null) {
            val fragment = ResultFragment.newInstance(
                state.query,
                state.transitionNames,
            )

            val transaction = childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    fragment,
                    "MainResultFragment",
                )
            // Each view keeps its own transitionName as the target name, so the result fragment
            // has to use the same names, which it receives through transitionNames.
            state.sharedElements.forEach { transaction.addSharedElement(it, it.transitionName) }

            // Putting the result on the back stack lets Back reverse the replace, and popping it
            // to an empty stack triggers the listener set up in onViewCreated.
            transaction
                .addToBackStack("result")
                .setReorderingAllowed(true)
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the search screen again once the child back stack is empty.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 0) {
                showSearchFragment()
            }
        }

        nav
            .state
            .observe(viewLifecycleOwner) { state ->
                if (state is NavViewModel.Home) {
                    showSearchFragment()
                } else if (state is NavViewModel.PopBack) {
                    if (state.clearStack) {
                        popAllEntries()
                    }
                } else if (state is NavViewModel.Search) {
                    showResultFragment(state)
                }
            }

        // Only an empty stack gets a fresh search screen, so a result already on the child stack,
        // for example after recreation, is not replaced.
        if (childFragmentManager.backStackEntryCount == 0) {
            showSearchFragment()
        }
    }


    companion object {
        fun newInstance() = MainNavFragment()
    }
}
