/*
 * Shows a guest's view of one expert's profile. create() stores the expert id in the arguments,
 * and the lazy expertId reads it back. onViewCreated sets up the app-bar listeners, starts
 * observing the view model's expertData and loadingState, and only then asks the view model to
 * load that expert. Each ProfileViewState that arrives fills the header, description and contact
 * or social buttons. Scrolling the app bar cross-fades the header and the toolbar title.
 */
package app.expert.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.SearchAnalytics
import f.c.a.g.m.w.expertsheet.ExpertContactSheet
import app.ui.binding.ExpertProfileBinding as FragmentGuestExpertProfileBinding
import app.ui.bindings.bindActionBar
import app.ui.bindings.bindEditable
import app.ui.util.displayLoading
import com.capgemini.oscar.R
import com.capgemini.oscar.screens.expert.ExpertProfileViewModel
import com.google.android.material.appbar.AppBarLayout
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

class GuestExpertProfileFragment : GuestExpertProfileFragmentBase(), AppBarLayout.OnOffsetChangedListener {

  companion object {
    fun create(expertId: Long): GuestExpertProfileFragment {
      val instance = GuestExpertProfileFragment()
      instance.arguments = Bundle().apply {
        // The key must match the one read by expertId.
        putLong("EXPERT_ID", expertId)
      }

      return instance
    }
  }

  @Inject
  lateinit var searchAnalytics: SearchAnalytics

  private val expertViewModel: ExpertProfileViewModel by viewModels()
  /**
   * Read only on first use. requireArguments() throws if the fragment was built without the
   * create() bundle.
   */
  private val expertId by lazy { requireArguments().getLong("EXPERT_ID") }

  /**
   * The cast is valid only after onCreateView has assigned viewBinding, so this is usable only
   * while the view exists.
   */
  private val binding: FragmentGuestExpertProfileBinding
    get() = viewBinding as FragmentGuestExpertProfileBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    viewBinding = FragmentGuestExpertProfileBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar()
    observeViewModel()

    // Called after the observers are registered, so they are already attached when the load
    // starts.
    expertViewModel.initGuestWith(expertId)
  }

  private fun setupToolbar() {
    setupListeners()

    binding.toolBarTitle.bindActionBar(0L)
  }

  private fun observeViewModel() {
    expertViewModel.expertData.observe(viewLifecycleOwner, ::onPageLoaded)
    expertViewModel.loadingState.observe(viewLifecycleOwner, binding.mainCoordinator::displayLoading)
  }

  private fun onPageLoaded(state: ProfileViewState) {
    val expert = state.expert
    bindExpert(expert)
    binding.expertDescription.bindEditable(expert.quote)
    bindContactButtons(expert.contactData, expert.firstName)
  }

  private fun setupListeners() {
    binding.appBar.addOnOffsetChangedListener(this)
    binding.banner.setOnClickListener { requireActivity().finish() }
  }

  private fun bindContactButtons(contactData: ContactData?, firstName: String?) {
    val contactView = binding.name
    // A null contactData makes both checks true, so the contact view is hidden.
    if (contactData?.email.isNullOrEmpty() && contactData?.phone.isNullOrEmpty()) {
      contactView.visibility = View.GONE
    } else {
      contactView.visibility = View.VISIBLE

      contactView.setOnClickListener {
        ExpertContactSheet.newInstance(contactData).show(childFragmentManager, "ExpertContactBottomSheetFragment")
      }
    }

    val followTitle = binding.followTitle
    val followText = getString(R.string.experts_follow_label, firstName)
    // Follow title gets null when neither LinkedIn nor Twitter is set.
    val hideFollow = contactData?.linkedin.isNullOrEmpty() && contactData?.twitter.isNullOrEmpty()
    followTitle.bindEditable(if (hideFollow) null else followText)

    val linkedinButton = binding.callButton
    linkedinButton.finalText = getString(R.string.expert_linkedin_button_label, firstName)
    // The click listener is attached only when a LinkedIn value exists, but the text below is set
    // either way.
    contactData?.linkedin?.let { linkedin ->
      linkedinButton.setOnClickListener {
        searchAnalytics.trackExpertLinkedinLink(linkedin)
        try {
          startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkedin)))
        } catch (e: ActivityNotFoundException) {
          // No app can open this link; the tap is ignored.
        }
      }
    }
    linkedinButton.text = contactData?.linkedin

    val twitterButton = binding.messageButton
    twitterButton.finalText = getString(R.string.expert_twitter_button_label, firstName)
    contactData?.twitter?.let { twitter ->
      twitterButton.setOnClickListener {
        val url = "https://twitter.com/$twitter"
        searchAnalytics.trackExpertTwitterLink(url)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
      }
    }
    twitterButton.text = contactData?.twitter
  }

  private fun bindExpert(expert: ExpertData) {
    binding.expertName.setText(expert.getFullName())
    binding.toolBarTitle.setText(expert.getFullName())

    binding.pinInfoExtra.titleText = expert.location
    binding.pinInfo.showLanguage(expert.language)

    binding.picture.imageUrl = expert.photo?.url
    binding.picture.status = expert.expertStatus
    binding.picture.language = expert.languagePellet

    // When set, the timezone is upper-cased into the label, so "cet" shows as "CET".
    if (expert.timezone != null) {
      binding.pinInfoExtra.text = getString(R.string.expert_map_timezone, expert.timezone.toUpperCase(Locale.getDefault()))
    }

    binding.expertOffer.bindEditable(expert.offerName)
    binding.expertJob.bindEditable(expert.title)
  }

  // Fades the toolbar title in and the header out as the app bar collapses
  override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    appBarLayout?.let {
      val scrollRange = it.totalScrollRange
      // This is the collapse fraction. With a scroll range of 200 and an offset of -50 it is 0.25:
      // the title alpha is 0.25-0.75=-0.5 and the header alpha is 0.5. At -100 both are 0, and at
      // -200 the title is 1. The header fades out over the first half of the collapse and the
      // title fades in over the second half.
      val visibility = abs(verticalOffset).toFloat() / scrollRange

      binding.toolBarTitle.alpha = visibility - (1.0f - visibility)
      binding.expertHeader.alpha = 1.0f - visibility * 2
    }
  }
}
