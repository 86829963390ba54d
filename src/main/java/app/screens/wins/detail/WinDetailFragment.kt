/*
 * Shows the details of one win and, when the viewer owns it, lets them rename, re-describe or
 * delete it through a bottom sheet. The win id and ownership flag come from the arguments that
 * newInstance sets, and both are read lazily. Observers are tied to viewLifecycleOwner and are
 * registered before the view model is asked to load. Each loaded state is rendered and its client
 * name, title and description are cached. The sheet callbacks send an edited field together with
 * the cached value of the other one. A delete result finishes the host activity with RESULT_OK.
 */
package app.screens.wins.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.capgemini.oscar.R
import app.analytics.WinsAnalytics
import app.ui.binding.WinDetailBinding2 as FragmentWinDetailBinding
import app.win.state.WinDetailViewState
import app.screens.wins.sheets.ManageWinSheet
import app.podcast.ui.BaseFragment
import app.ui.bindings.ViewUtils
import app.ui.util.displayLoading
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.capgemini.oscar.screens.wins.detail.WinDetailViewModel

@AndroidEntryPoint
class WinDetailFragment : HiltWinDetailFragment(), ManageWinSheet.ManageListener {

    /**
     * If the id argument is missing, an empty string is used. requireArguments throws if the
     * fragment has no arguments bundle, for example when it was created without newInstance.
     */
    private val winId: String by lazy {
        requireArguments().getString(WIN_ID) ?: ""
    }
    private val isMine: Boolean by lazy { requireArguments().getBoolean(IS_MINE) }
    private val viewModel: WinDetailViewModel by viewModels()

    // Last loaded values, passed to the manage sheet and reused on updates
    private var clientName: String? = null
    private var title: String? = null
    private var description: String? = null

    /**
     * The cast works only after onCreateView has assigned viewBinding.
     */
    private val binding: FragmentWinDetailBinding
        get() = viewBinding as FragmentWinDetailBinding

    @Inject
    lateinit var winsAnalytics: WinsAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentWinDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        winsAnalytics.trackUserWinDetailPage()
        binding.icon.setOnClickListener {
            activity?.onBackPressed()
        }
        // Non-owners get no manage button, so none of the sheet callbacks below can start from
        // here for them.
        binding.manageButton.visibility = if (isMine) View.VISIBLE else View.GONE
        binding.manageButton.setOnClickListener {
            handleManageClick()
        }
        val stringRes = if (isMine) R.string.win_edit_note else R.string.win_other_seller_note
        binding.note.setText(stringRes)
        bindObservers()
        // The load is requested after the observers are attached, so its emissions reach the
        // handlers above.
        viewModel.initWith(winId)
    }

    private fun bindObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { isLoading ->
            view?.let { it.displayLoading(isLoading) }
        })
        viewModel.winDetailStateLiveData.observe(viewLifecycleOwner, Observer(::onPageLoaded))
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner, Observer {
            activity?.let { fragmentActivity ->
                val data = Intent()
                // The extra holds a string resource id (an Int), not text, so the receiver has to
                // resolve it.
                data.putExtra(WIN_RESULT_MESSAGE, R.string.win_deleted)
                fragmentActivity.setResult(Activity.RESULT_OK, data)
                fragmentActivity.finish()
            }
        })
    }

    /**
     * This runs on every emission of the detail state, so the cached fields always match the last
     * render.
     */
    private fun onPageLoaded(model: WinDetailViewState) {
        binding.clientNameTextView.text = model.clientName
        ViewUtils.bindSectorAcronym(binding.sectorAcronym, model.opportunity.sectorAcronym)
        binding.titleTextView.text = model.title
        binding.describeTextView.text = model.description
        binding.infoPrimary.text = model.opportunity.contractDuration
        binding.infoSecondary.text = model.opportunity.location
        binding.amount.setText(model.opportunity.amount)
        binding.detailSection.clearOfferList()
        binding.detailSection.offerNames = model.opportunity.offers
        binding.detailSection.setOpportunityId(model.opportunity.opportunityId)
        binding.detailSection.opportunityName = model.opportunity.opportunityName
        // These cached values feed the manage sheet, the analytics event and the partial updates
        // below.
        clientName = model.clientName
        title = model.title
        description = model.description
    }

    private fun handleManageClick() {
        // Before the first load, title and clientName are still null and are passed as null.
        winsAnalytics.trackManageWinEvent(title, clientName)
        ManageWinSheet.show(this, clientName, title, description)
    }

    /**
     * The new name is paired with the cached description, so only the title changes.
     */
    override fun onNameSaved(name: String) {
        activity?.setResult(Activity.RESULT_OK)
        viewModel.updateWin(winId, name, description)
    }

    /**
     * The parameter shadows the field. The new description is sent with the cached title, but the
     * field itself stays stale until the next load.
     */
    override fun onDescriptionSaved(description: String) {
        activity?.setResult(Activity.RESULT_OK)
        viewModel.updateWin(winId, title, description)
    }

    /**
     * The screen closes only once deleteResultLiveData emits, not at this call.
     */
    override fun onDeleted() {
        viewModel.deleteWin(winId)
    }

    companion object {
        private const val WIN_ID = "WIN_ID"
        private const val IS_MINE = "IS_MINE"
        const val WIN_RESULT_MESSAGE = "WIN_RESULT_MESSAGE"

        /**
         * The id and flag are stored in arguments so that the lazy properties can read them back
         * after the fragment is recreated.
         */
        fun newInstance(winId: String, isMine: Boolean): WinDetailFragment {
            return WinDetailFragment().apply {
                val bundle = Bundle()
                bundle.putString(WIN_ID, winId)
                bundle.putBoolean(IS_MINE, isMine)
                arguments = bundle
            }
        }
    }
}
