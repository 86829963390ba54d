/*
 * Tells the user about their feedback credit limit, using the credit count, limit, date and
 * premium flag passed in as arguments. The header widget gets the credit, date and premium flag
 * first. Premium users then see an explanatory limit message. Others get a button that opens the
 * feedback story credit screen, and the message carried by an OK result from that screen is shown
 * here.
 */
package app.profile.feedback.limit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.capgemini.oscar.R
import app.ui.binding.ExpertLimitBinding as FragmentExpertLimitationBinding
import com.capgemini.oscar.screens.profile.feedback.credit.FeedbackStoryCreditActivity

class ExpertLimitationFragment : CreditProfileFragmentBase() {

    /**
     * All four arguments are read lazily from the bundle that newInstance writes. Missing ints
     * read as 0, and a missing date falls back to the default given.
     */
    private val credit: Int by lazy { requireArguments().getInt("CREDIT_KEY") }
    private val premium: Boolean by lazy { requireArguments().getBoolean("PREMIUM_KEY") }
    private val limit: Int by lazy { requireArguments().getInt("LIMIT_KEY") }
    private val date: String by lazy { requireArguments().getString("DATE_KEY", "") }

    /**
     * Reads the message that FeedbackDetailFragment puts under this key. It is null when the
     * result intent or its extras are absent.
     */
    override fun onResultOk(data: Intent?) {
        super.onResultOk(data)
        val message = data?.extras?.getString("EXTRA_FEEDBACK_POST_RETURN")
        displayMessage(message, true, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentExpertLimitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Used for the non-premium case. The limit fills the caption's format argument, so a limit of
     * 3 is passed in as 3, and the middle and bottom texts are removed from the layout.
     */
    private fun showFeedbackPrompt() {
        binding.feedbackButton.isVisible = true
        binding.feedbackButton.activatedColor = R.color.accent
        // Each click launches the credit activity through resultLauncher, which this class
        // inherits and does not declare.
        binding.feedbackButton.listener = {
            resultLauncher.launch(FeedbackStoryCreditActivity.createIntent(requireContext()))
        }

        binding.newsTitleTextView.text = getString(R.string.feedback_credits_prompt_caption, limit)
        binding.middleTextView.isGone = true
        binding.bottomTextView.isGone = true
    }

    private fun showLimitMessage() {
        binding.feedbackButton.isGone = true
        binding.newsTitleTextView.text = getString(R.string.feedback_credits_message_label)
        binding.middleTextView.text = getString(R.string.feedback_credits_message_body)
        // The format arguments are passed as date first, then limit.
        binding.bottomTextView.text = getString(R.string.feedback_credits_message, date, limit)

        // These are set visible explicitly because showFeedbackPrompt hides the same views.
        binding.middleTextView.isVisible = true
        binding.bottomTextView.isVisible = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.image.setOnClickListener { activity?.onBackPressed() }

        // set content
        binding.title.isPremium = premium
        binding.title.countDown = credit
        binding.title.date = date

        // Only the premium flag decides which layout is applied, and one of the two is applied
        // each time the view is created.
        if (premium) {
            showLimitMessage()
        } else {
            showFeedbackPrompt()
        }
    }

    companion object ExpertLimitationFactory {
        /**
         * The keys written here must match the lazy reads above, or those reads fall back to their
         * defaults.
         */
        fun newInstance(credit: Int, limit: Int, date: String, premium: Boolean): ExpertLimitationFragment {
            return ExpertLimitationFragment().apply {
                arguments = Bundle().apply {
                    putInt("CREDIT_KEY", credit)
                    putInt("LIMIT_KEY", limit)
                    putString("DATE_KEY", date)
                    putBoolean("PREMIUM_KEY", premium)
                }
            }
        }
    }

    private val binding get() = viewBinding as FragmentExpertLimitationBinding
}
