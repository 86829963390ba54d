/*
 * Shows a full-screen limitation notice, with credit, limit and date read from arguments that
 * newInstance packs. The view puts credit and date on limitTitle and formats the limit into text.
 * Closing through dismiss first calls userManager.setShowExpertLimitationSheet with false.
 */
package f.c.a.g.m.w.expertsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.app.R
import app.core.ui.UserManager
import app.podcast.ui.BaseBottomSheetDialog
import app.ui.binding.BottomSheetExpertLimitationBinding
import javax.inject.Inject

class ExpertLimitationSheet : BaseBottomSheetDialog(hideable = false, fullscreen = true) {
    @Inject
    lateinit var userManager: UserManager

    private val binding: BottomSheetExpertLimitationBinding
        get() = viewBinding as BottomSheetExpertLimitationBinding

    /**
     * Each value is read on first use; requireArguments throws if the sheet was created without
     * arguments, so build it through newInstance. A missing date falls back to an empty string.
     */
    private val credit by lazy { requireArguments().getInt(CREDIT_KEY) }
    private val limit by lazy { requireArguments().getInt(LIMIT_KEY) }
    private val date by lazy { requireArguments().getString(DATE_KEY, "") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomSheetExpertLimitationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            title.setOnClickListener { dismiss() }
            limitTitle.countDown = credit
            limitTitle.date = date
            // expert_limit is a format string; the limit Int fills its placeholder.
            newsTitleTextView.text = getString(R.string.expert_limit, limit)
        }
    }

    /**
     * The title tap closes the sheet through here.
     */
    override fun dismiss() {
        userManager.setShowExpertLimitationSheet(false)
        super.dismiss()
    }

    companion object Factory {
        private const val CREDIT_KEY = "CREDIT_KEY"
        private const val LIMIT_KEY = "LIMIT_KEY"
        private const val DATE_KEY = "DATE_KEY"

        fun newInstance(
            credit: Int,
            limit: Int,
            date: String
        ): ExpertLimitationSheet {
            return ExpertLimitationSheet().apply {
                arguments = Bundle().apply {
                    putInt(CREDIT_KEY, credit)
                    putInt(LIMIT_KEY, limit)
                    putString(DATE_KEY, date)
                }
            }
        }
    }
}
