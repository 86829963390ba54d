/*
 * Builds a vertical list of three text rows in code and reads the client name, title and
 * description that show stored as arguments. Each row closes the sheet and then runs its action.
 * The first two rows open NameWinSheet or DescriptionSheet on this sheet's parent, so their
 * results reach that parent, which ManageListener lets handle both. The third row logs the
 * deletion and calls onDeleted.
 */
package app.screens.wins.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.analytics.WinsAnalytics
import com.capgemini.oscar.R
import javax.inject.Inject

/**
 * Lists the actions on a win: edit its name, edit its description or delete it.
 */
class ManageWinSheet : WinDetailEditBaseFragment(false, true) {

    interface ManageListener : NameWinSheet.NameListener, DescriptionSheet.DescriptionListener {
        fun onDeleted()
    }

    @Inject
    lateinit var analytics: WinsAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws for a sheet built without show, since show is where these
        // arguments are set.
        val args = requireArguments()
        // The parent is captured now, so edit sheets opened after this one closes still attach to
        // it.
        val parent = requireParentFragment()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addAction(this, R.string.win_manage_name) { NameWinSheet.FACTORY.show(parent, args.getString(TITLE)) }
            addAction(this, R.string.win_manage_description) { DescriptionSheet.FACTORY.show(parent, args.getString(DESCRIPTION)) }
            // A parent that is not a ManageListener gets no onDeleted call, but the deletion is
            // still logged and the sheet still closes.
            addAction(this, R.string.win_manage_delete) {
                analytics.trackDeleteWinEvent(args.getString(TITLE), args.getString(CLIENT_NAME))
                (parent as? ManageListener)?.onDeleted()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackManageWinPage()
    }

    /**
     * Each row uses the medium margin as padding on all four sides. dismiss runs before the
     * action, so a new sheet is opened only after this one has been told to close.
     */
    private fun addAction(layout: LinearLayout, text: Int, action: () -> Unit) {
        val padding = resources.getDimensionPixelSize(R.dimen.margin_medium)
        layout.addView(AppCompatTextView(layout.context).apply {
            setText(text)
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                dismiss()
                action()
            }
        })
    }

    companion object {
        private const val CLIENT_NAME = "CLIENT_NAME"
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"

        /**
         * Null values are stored as they are and come back as null from getString.
         */
        fun show(parent: Fragment, clientName: String?, title: String?, description: String?) {
            ManageWinSheet().apply {
                arguments = Bundle().apply {
                    putString(CLIENT_NAME, clientName)
                    putString(TITLE, title)
                    putString(DESCRIPTION, description)
                }
            }.show(parent.childFragmentManager, "ManageWinSheet")
        }
    }
}
