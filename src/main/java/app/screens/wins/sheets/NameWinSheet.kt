/*
 * Shows a form filled with the win's current name from the TEXT argument set by FACTORY.show.
 * FACTORY.show puts the sheet in the parent's child fragment manager, so that parent is later
 * found as parentFragment. The subtitle saves: it logs the edit, passes the text to a NameListener
 * parent and closes. The toolbar title closes without saving.
 */
package app.screens.wins.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.WinsAnalytics
import app.ui.binding.MultilineFormBinding
import javax.inject.Inject

/**
 * Edits the name of a win; the parent fragment receives the saved name.
 */
class NameWinSheet : WinDetailListBaseFragment(true, true) {

    interface NameListener {
        fun onNameSaved(name: String)
    }

    @Inject
    lateinit var analytics: WinsAnalytics

    /**
     * Valid only after onCreateView has assigned viewBinding.
     */
    private val binding get() = viewBinding as MultilineFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = MultilineFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackWinNamePage()
        binding.body.setText(arguments?.getString(TEXT))
        binding.toolbarTitle.setOnClickListener { dismiss() }
        // Null text becomes an empty string. Without a NameListener parent nothing is sent, but
        // the sheet still closes.
        binding.subtitle.setOnClickListener {
            analytics.trackEditWinNameEvent()
            (parentFragment as? NameListener)?.onNameSaved(binding.body.text?.toString().orEmpty())
            dismiss()
        }
    }

    companion object FACTORY {
        private const val TEXT = "TEXT"

        fun show(parent: Fragment, name: String?) {
            NameWinSheet().apply {
                arguments = Bundle().apply { putString(TEXT, name) }
            }.show(parent.childFragmentManager, "NameWinSheet")
        }
    }
}
