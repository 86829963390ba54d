/*
 * Shows a bottom sheet with the definition of one keyword. newInstance stores the keyword in the
 * arguments, and onViewCreated wires the dismiss tap and the observers, then asks the view model
 * to load it. The resulting state fills the keyword and definition texts.
 */
package ui.definition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.util.displayLoading
import app.ui.binding.TextTripleBinding as BottomSheetDefinitionBinding
import com.capgemini.oscar.screens.definition.DefinitionViewModel

class DefinitionFragment : BaseSheetFragment(false, true) {

    /**
     * The safe call and orEmpty turn a missing bundle or key into an empty keyword instead of
     * throwing.
     */
    private val keyword by lazy { arguments?.getString(KEYWORD_KEY).orEmpty() }
    private val viewModel: DefinitionViewModel by viewModels()
    private val binding: BottomSheetDefinitionBinding get() = viewBinding as BottomSheetDefinitionBinding

    companion object DefinitionFactory {
        private const val KEYWORD_KEY = "KEYWORD"

        fun newInstance(keyword: String) = DefinitionFragment().apply {
            arguments = Bundle().apply { putString(KEYWORD_KEY, keyword) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = BottomSheetDefinitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.first.setOnClickListener { dismiss() }
        observeViewModel()
        // Called after the observers are attached, so the loaded state and loading flag reach this
        // view.
        viewModel.loadDefinition(keyword)
    }

    private fun observeViewModel() {
        // Each emission replaces both texts, and viewLifecycleOwner ends the subscription along
        // with the view.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            binding.keywordTextView.text = state.title
            binding.definitionTextView.text = state.content
        })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
            view?.displayLoading(loading)
        })
    }
}
