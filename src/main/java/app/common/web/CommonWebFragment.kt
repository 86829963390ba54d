/*
 * Shows one URL, passed in through the fragment arguments, in a web view under a title bar that
 * holds the URL's host. Before the first load it clears all cookies, the web view cache and its
 * history. Pull-to-refresh and the initial load both call loadUrl with the same URL, and the close
 * icon finishes the host activity.
 */
package app.common.web

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import app.ui.binding.WebViewBinding as FragmentCommonWebBinding

class CommonWebFragment :
    InjectableFragmentBase() {

    companion object {
        fun newInstance(url: String?): CommonWebFragment {
            return CommonWebFragment().apply {
                this.arguments = Bundle().apply {
                    putString(URL_ARG, url)
                }
            }
        }

        private const val URL_ARG = "URL_ARG"
    }

    private val binding get() = viewBinding as FragmentCommonWebBinding

    /**
     * If the argument is missing, this falls back to an empty string, and that empty string is
     * what gets loaded.
     */
    private val url: String by lazy {
        arguments?.getString(URL_ARG) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCommonWebBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CookieManager is process-wide, so this wipes cookies for every web view in the app, not
        // just this one.
        CookieManager.getInstance().removeAllCookies(null)
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.progressBar = binding.progressBar
        binding.webView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Only the host goes in the title, so the path and query never show.
        binding.barTitle.text = Uri.parse(url)?.host
        binding.swipeRefresh.setOnRefreshListener {
            binding.webView.loadUrl(url)
            // The spinner stops as soon as the reload starts, not when the page finishes.
            binding.swipeRefresh.isRefreshing = false
        }
        binding.iconView.setOnClickListener {
            activity?.finish()
        }
        binding.webView.loadUrl(url)
    }
}
