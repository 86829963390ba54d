/*
 * Shows the details of one industry use case, built from two arguments: an id that drives loading
 * and a shape position that picks the colors and icon. The view model supplies both the style
 * (getUseCaseItem) and the data (viewState). onViewCreated wires the clicks and applies the style
 * colors. It then observes viewState and loadingState and starts loadUseCase, so each emitted
 * state is rendered by onPageLoaded. The binding lives in the inherited viewBinding, which
 * onCreateView must set before any method reads binding.
 */
package app.industry.usecase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.R
import app.analytics.IndustryAnalytics
import app.ui.binding.LinkScrollBinding as BottomSheetIndustryUseCaseBinding
import app.ui.win.model.industry.UseCaseViewModel
import app.ui.util.displayLoading
import com.capgemini.oscar.screens.industry_use_case.IndustryUseCaseViewModel

class IndustryUseCaseFragment :
    BaseIndustryUseCaseFragment(true, true) {

    private val viewModel: IndustryUseCaseViewModel by viewModels()
    /**
     * Read lazily from the arguments. requireArguments throws if the fragment was not built
     * through newInstance, and a missing key yields 0.
     */
    private val useCaseId: Long by lazy { requireArguments().getLong(ARG_USE_CASE_ID) }
    private val shapePosition: Int by lazy { requireArguments().getInt(ARG_SHAPE_POSITION) }
    /**
     * This must be assigned before onViewCreated runs, or the tracking call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var industriesAnalytics: IndustryAnalytics

    /**
     * The cast runs on every access and fails if viewBinding holds a different binding type or was
     * never set.
     */
    private val binding: BottomSheetIndustryUseCaseBinding get() = viewBinding as BottomSheetIndustryUseCaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomSheetIndustryUseCaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun bindClickListeners() {
        binding.title.setOnClickListener { dismiss() }
        // Both lists send the tapped item to the view model and ignore the second callback
        // argument.
        binding.titleList.onItemInteraction = { item, _ -> viewModel.onItemClicked(requireContext(), item) }
        binding.secondList.onItemInteraction = { item, _ -> viewModel.onItemClicked(requireContext(), item) }
    }

    private fun applyColors() {
        // The style depends only on shapePosition, not on loaded data, so colors can be applied
        // before loading finishes.
        val useCase = viewModel.getUseCaseItem(shapePosition)
        val textColor = ContextCompat.getColor(requireContext(), useCase.textColor)
        for (text in listOf(binding.titleTextView, binding.subtitleTextView, binding.title))
            text.setTextColor(textColor)

        // This comes after the loop so that, for the WHITE style, the dark color overrides the
        // title's style color; reversing the order would lose it.
        if (useCase == UseCaseViewModel.UseCaseType.WHITE)
            binding.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_dark))

        for (info in listOf(binding.infoSecondary, binding.info))
            info.color = textColor
    }

    private fun onPageLoaded(useCase: IndustryUseCaseViewModel.UseCaseViewState): Unit = with(binding) {
        titleTextView.setText(useCase.title)
        subtitleTextView.setText(useCase.subtitle)
        // When content is null, the previous content is left in place.
        useCase.content?.let { scroll.loadData(it, "text/html", "UTF-8") }
        infoSecondary.text = useCase.year
        info.text = useCase.area
        titleList.setItemsList(useCase.experts)
        secondList.setItemsList(useCase.offers)
        // The same style lookup as in applyColors, here used for the divider, icon and gradient.
        val item = viewModel.getUseCaseItem(shapePosition)
        divider.setBackgroundColor(ContextCompat.getColor(requireContext(), item.backgroundColor))
        icon.setImageResource(item.iconRes)
        gradientView.setAlpha(item.alpha)
        gradientView.endColor = ContextCompat.getColor(requireContext(), item.borderColor)

        // Each new state resets the scroll position to the top, posted with a 100 ms delay rather
        // than run inline.
        scrollView.postDelayed({
            binding.scrollView.scrollTo(0, 0)
        }, 100L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        industriesAnalytics.trackUseCaseDetailPage()

        bindClickListeners()
        applyColors()
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // The load is started only after they are registered.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::onPageLoaded))
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { isLoading -> view.displayLoading(isLoading) })
        viewModel.loadUseCase(useCaseId)
    }

    companion object {
        private const val ARG_USE_CASE_ID = "USE_CASE_ID_KEY"
        private const val ARG_SHAPE_POSITION = "SHAPE_POSITION"

        /**
         * Puts both values in the arguments Bundle, so they are restored when the system recreates
         * the fragment.
         */
        fun newInstance(useCaseId: Long, shapePosition: Int): IndustryUseCaseFragment =
            IndustryUseCaseFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_USE_CASE_ID, useCaseId)
                    putInt(ARG_SHAPE_POSITION, shapePosition)
                }
            }
    }
}
