package app.podcast.ui

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.capgemini.oscar.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Base class for Bottom Sheet Dialogs that applies common default settings.
 *
 * @param fullscreen Should be true, if the Bottom Sheet Dialog should be shown fullscreen,
 * otherwise false.
 *
 * @param hideable Must be hideable or not.
 */
abstract class BaseBottomSheetDialog(
    private var fullscreen: Boolean,
    private var hideable: Boolean
) : BottomSheetDialogFragment(), CoroutineScope {
    /**
     * Its children are cancelled in onDestroyView, while the job itself stays active, so the
     * scope can run coroutines again when the view is recreated.
     */
    private val job = SupervisorJob()
    override val coroutineContext get() = Dispatchers.Main + job
    open var viewBinding: ViewBinding? = null
    var listener: DismissListener? = null
    interface DismissListener {
        fun onDismissed() {}
    }
    override fun getTheme(): Int = R.style.CoordinationBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Behavior is configured on show, because the sheet container view exists only then.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material sheet container id, and the !! throws if it is
            // missing.
            val bottomSheetInternal: FrameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            val bottomSheetBehaviour= BottomSheetBehavior.from(bottomSheetInternal)
            if (fullscreen) {
                expandLayoutHeight(bottomSheetInternal)
            }
            bottomSheetBehaviour.isHideable = hideable
            // Opens fully expanded. With skipCollapsed set, hiding goes straight from expanded to
            // hidden.
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehaviour.skipCollapsed = true
            bottomSheetBehaviour.isFitToContents = true
        }
        return dialog
    }

    fun expandLayoutHeight(bottomSheetInternal: FrameLayout) {
        val layoutParams = bottomSheetInternal.layoutParams
        // With no layout params, the height is left unchanged.
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        bottomSheetInternal.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        job.cancelChildren()
        listener = null
        // Cleared so the fragment holds no views after they are destroyed.
        viewBinding = null
        super.onDestroyView()
    }
}
