/*
 * Collects a win's name, description and client opportunity, shows which fields are missing, and
 * submits through a view model that is shared across the host activity. Tapping title sets
 * submitRequested and asks the view model to check the forms. A false anyMissingLive after that
 * tap opens a warning sheet, and accepting it calls submitWin. A submitted state tracks analytics
 * and finishes the activity with RESULT_OK. Back presses, including the icon tap, go through a
 * quit question first.
 */
package com.capgemini.oscar.screens.wins.submit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.capgemini.oscar.R
import app.analytics.WinsAnalytics
import app.core.ui.ErrorSnackBar.ErrorMessage as Message
import app.ui.binding.WinSubmitBinding as FragmentWinSubmitBinding
import app.ui.bindings.ViewUtils
import app.ui.bindings.getColorCompat
import app.favorite.question.YesNoQuestionSheet
import app.screens.wins.sheets.DescriptionSheet
import app.screens.wins.sheets.NameWinSheet
import app.ui.wins.submit.inject.SelectActionDirections as SelectActionFragmentDirections
import app.ui.wins.submit.inject.WinSubmitBaseFragment
import app.hilt.submit.opportunity.DisplayType
import app.hilt.base.SubmitWarningBottomSheet
import app.ui.util.addColorSpans
import app.ui.util.displayLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WinSubmitFragment : WinSubmitBaseFragment(), NameWinSheet.NameListener, DescriptionSheet.DescriptionListener {

    // The binding is held by the base fragment
    private val binding: FragmentWinSubmitBinding
        get() = viewBinding as FragmentWinSubmitBinding

    @Inject
    lateinit var winsAnalytics: WinsAnalytics

    /**
     * Scoped to the host activity, so values set here outlive this fragment's view and are shared
     * with other fragments in the same activity.
     */
    private val viewModel: WinSubmitViewModel by activityViewModels()

    // Set by the submit tap, so a value replayed to a new view does not reopen the warning sheet.
    private var submitRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner and enabled from the start, so it takes
        // back presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    // Disabling the callback first lets the following onBackPressed pass to the
                    // next handler instead of showing the question again.
                    val actionDo: () -> Unit = {
                        isEnabled = false
                        activity?.onBackPressed()
                    }

                    YesNoQuestionSheet.show(
                        actionDo,
                        getString(R.string.win_submit_alert_quit),
                        getString(R.string.win_submit_alert_quit_yes),
                        getString(R.string.win_submit_alert_quit_no)
                    )
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in the base fragment's viewBinding, which the binding getter casts, so it must be
        // set before binding is read.
        viewBinding = FragmentWinSubmitBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun bindClickListeners() {

        // Passes the current title text, the element_blue_main color and the word "Win" to
        // addColorSpans and replaces the text with the result.
        binding.titleTextView.text = binding.titleTextView.text.addColorSpans(
            getColorCompat(R.color.element_blue_main, context),
            arrayOf("Win")
        )
        binding.block3.setOnClickListener {
            // Navigates to the select-action destination with the CLIENT display type.
            val action = SelectActionFragmentDirections.create(
                DisplayType.CLIENT
            )
            findNavController().navigate(action)
        }

        binding.block2.setOnClickListener {
            // The current title is passed in, and a saved name comes back through onNameSaved,
            // because this fragment is the NameListener.
            NameWinSheet.FACTORY.show(this, viewModel.title)
        }

        binding.block1.setOnClickListener {
            DescriptionSheet.FACTORY.show(this, viewModel.description)
        }

        binding.icon.setOnClickListener {
            // Goes through the back dispatcher, so the quit question is shown here too.
            activity?.onBackPressed()
        }

        binding.title.setOnClickListener {
            // Set before checkForms so the anyMissingLive result from this check may open the
            // warning sheet.
            submitRequested = true
            viewModel.checkForms()
        }
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            { isLoading -> view?.let { it.displayLoading(isLoading) } }
        )

        viewModel.winSubmittedStateLive.observe(
            viewLifecycleOwner,
            {
                // The extra holds the string resource id as an Int, not the text, so the receiver
                // must resolve it.
                winsAnalytics.trackUserWinsPublishedEvent(it.title, it.clientName)
                val intent = Intent()
                intent.putExtra("WIN_RESULT_MESSAGE", R.string.wins_submit_posted)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        )

        viewModel.titleMissingLive.observe(
            viewLifecycleOwner, { isAlertError ->
                ViewUtils.setVisible(binding.nameField, !isAlertError)
                binding.empty2.setError(isAlertError)
            })

        viewModel.descriptionMissingLive.observe(
            viewLifecycleOwner, { isAlertError ->
                ViewUtils.setVisible(binding.descriptionField, !isAlertError)
                binding.empty1.setError(isAlertError)
            })

        viewModel.opportunityMissingLive.observe(
            viewLifecycleOwner, { isAlertError ->
                ViewUtils.setVisible(binding.opportunityField, !isAlertError)
                binding.empty3.setError(isAlertError)
            })
        // True shows the inline alert. False after a submit tap shows the warning sheet, and
        // accepting it calls onWarningAccepted.
        viewModel.anyMissingLive.observe(
            viewLifecycleOwner, { isReached ->
                ViewUtils.setVisible(binding.alertView, isReached)
                // Example: a tap with all fields filled emits false while the flag is set, so the
                // sheet opens. A value replayed to a new view finds the flag false and opens
                // nothing.
                if (!isReached && submitRequested) {
                    SubmitWarningBottomSheet.show { viewModel.submitWin() }
                }
                // Reset after every emission, so only the result that follows a tap can open the
                // sheet.
                submitRequested = false
            }
        )
        viewModel.titleStateLive.observe(
            viewLifecycleOwner, {
                // Any emitted title makes the field visible again, even if a missing flag had
                // hidden it.
                binding.nameField.visibility = View.VISIBLE
                binding.nameField.setTitle(it)
            }
        )
        viewModel.descriptionStateLive.observe(
            viewLifecycleOwner, {
                binding.descriptionField.visibility = View.VISIBLE
                binding.descriptionField.setTitle(it)
            }
        )
        viewModel.opportunityViewStateLive.observe(
            viewLifecycleOwner, {
                binding.opportunityField.visibility = View.VISIBLE
                binding.opportunityField.setTitle(it.clientName)
                // The client name is shown as the title and the opportunity as the optional title.
                binding.opportunityField.setOptionalTitle(it.opportunity)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the colour is set back to blue each time before the view model
        // is asked to update the view.
        viewModel.currentColor = Message.MessageColor.BLUE
        viewModel.updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked each time a view is created, so a recreated view counts again.
        winsAnalytics.trackSubmitWinPage()
        bindClickListeners()
        observeViewModel()

    }

    /**
     * Called back by DescriptionSheet, and the text is stored only in the shared view model.
     */
    override fun onDescriptionSaved(description: String) {
        viewModel.setDescription(description)
    }

    /**
     * Called back by NameWinSheet, and the name is stored as the view model's title.
     */
    override fun onNameSaved(name: String) {
        viewModel.setTitle(name)
    }
}
