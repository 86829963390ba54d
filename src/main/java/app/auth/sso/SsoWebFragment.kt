/*
 * Runs a single sign-on login inside a web view and routes the user on the result. When the view
 * is created, the fragment clears cookies, cache and history, sends every redirect URL from the
 * web view to AuthViewModel, and calls connect. Each challenge URL the view model emits is loaded
 * into the web view; mock builds skip the page and pass a fixed redirect straight to the view
 * model. Each state the view model emits decides the next screen: onboarding or main when access
 * is granted, otherwise going back, opening RalroLinActivity, or finishing as cancelled. The
 * optional deep link from the arguments is passed to whichever activity is started.
 */
package app.auth.sso

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.BuildConfig
import app.R
import app.core.ui.UserManager
import app.screens.main.BaseMainActivity
import app.ui.binding.WebViewBinding as FragmentCommonWebBinding
import app.ui.util.displayLoading
import com.capgemini.oscar.screens.auth.sso.AuthViewModel
import com.capgemini.oscar.screens.on_boarding.OnBoardingActivity
import com.capgemini.oscar.screens.sector_update.RalroLinActivity
import javax.inject.Inject

class SsoWebFragment : AuthFragmentBase() {

    companion object {
        private const val KEY_DEEP_LINK = "DEEP_LINK"

        /**
         * The deep link goes into the arguments bundle, which Android restores when the fragment
         * is recreated.
         */
        fun newInstance(deepLink: String?) =
            SsoWebFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_DEEP_LINK, deepLink)
                }
            }
    }

    @Inject
    lateinit var userManager: UserManager

    /**
     * This is read once, on first use; requireArguments throws if the fragment was built without
     * newInstance.
     */
    private val deepLink by lazy { requireArguments().getString(KEY_DEEP_LINK) }

    private val authViewModel by viewModels<AuthViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCommonWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The host finishes with RESULT_CANCELED and a message under "ERROR"; when the fragment has no
     * activity, nothing happens.
     */
    private fun finishWithPermissionError() {
        activity?.setResult(Activity.RESULT_CANCELED, Intent().putExtra("ERROR", "You have to allow the permission"))
        activity?.finish()
    }

    private val binding get() = viewBinding as FragmentCommonWebBinding

    private fun observeViewModel() = with(authViewModel) {
        // Stopping the refresh spinner here ends a pull-to-refresh once its new challenge page
        // loads.
        challenge.observe(viewLifecycleOwner, Observer { challenge ->
            if (BuildConfig.MOCK) {
                authViewModel.handleRedirectUrl("https://app.mock.example/redirect?code=ElPassword")
            } else {
                binding.webView.loadUrl(challenge)
                binding.swipeRefresh.isRefreshing = false
            }
        })
        state.observe(viewLifecycleOwner, Observer { state ->
            if (state.accessGranted)
                navigateToOnBoarding()
            else
                when (state.action) {
                    // On ERROR the web view returns to the previous page instead of closing the
                    // screen.
                    AuthViewState.AuthAction.ERROR -> binding.webView.goBack()
                    AuthViewState.AuthAction.UPDATE_SECTORS -> navigateToRalroLin()
                    AuthViewState.AuthAction.ACCESS_DENIED -> finishWithPermissionError()
                    AuthViewState.AuthAction.CONTINUE -> Unit
                }
        })
        loadingState.observe(viewLifecycleOwner, Observer { loading ->
            view?.run {
                this.displayLoading(loading)
            }
        })
    }

    private fun navigateToRalroLin() {
        startActivity(
            RalroLinActivity.createIntent(requireContext(), deepLink)
        )
        activity?.finish()
    }

    /**
     * UserManager chooses between onboarding and the main screen, which also receives the user
     * type; the fade transition and RESULT_OK are set before the host finishes.
     */
    private fun navigateToOnBoarding() {
        if (userManager.shouldShowOnBoarding())
            startActivity(
                OnBoardingActivity.createIntent(requireContext(), deepLink)
            )
        else
            startActivity(
                BaseMainActivity.createIntent(requireContext(), userManager.userType, deepLink)
            )

        activity?.overridePendingTransition(R.anim.keep, R.anim.fade_out)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Clearing cookies, cache and history means each login starts with no earlier web session.
        CookieManager.getInstance().removeAllCookies(null)
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.setProgressBar(binding.progressBar)
        binding.webView.setRedirectCallBack {
            authViewModel.handleRedirectUrl(it)
        }
        // Pulling to refresh restarts the flow, and the spinner stops when the next challenge
        // arrives.
        binding.swipeRefresh.setOnRefreshListener {
            authViewModel.connect()
        }
        // The bar title shows only the host part of the sign-on base URL.
        binding.barTitle.text = Uri.parse("https://sso.company.example/opensso/oauth2/realms/root/realms/Company/")?.host
        // The close icon cancels with no extras, unlike the permission error path.
        binding.iconView.setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        authViewModel.connect()
    }
}
