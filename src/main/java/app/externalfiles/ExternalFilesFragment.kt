/*
 * Lists the downloadable files of a taxonomy and starts a download when one is tapped. newInstance
 * stores the category and result in the arguments, and onViewCreated hands them to a
 * TaxonomyAdapter whose file rows call back onGtmToolClicked. That method shows a message and asks
 * the download receiver to download or open the file with the user's token. The receiver is
 * registered on the activity in onCreate for download-complete broadcasts and unregistered in
 * onDestroy. It toggles the loading indicator, and on success launches the given intent through
 * resultLauncher; otherwise it shows an error.
 */
package app.externalfiles

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.app.R
import app.core.ui.UserManager
import app.ui.binding.RecyclerFrameBinding as FragmentExternalFilesBinding
import app.navigation.Navigation
import app.ui.recycler.decoration.ItemSpacingDecoration
import app.ui.recycler.decoration.Orientation
import app.ui.bindings.dpToPx
import app.ui.util.DownloadReceiver as DownloadManagerGtmTools
import app.ui.util.displayLoading
import java.io.File
import javax.inject.Inject

class ExternalFilesFragment : ExternalFilesBaseFragment(), GtmToolListener {

    /**
     * Read from the arguments newInstance sets, so a fragment the system recreates keeps them.
     * When taxonomyCategoriesViewModel is null, onViewCreated leaves the list empty.
     */
    private val taxonomyResult by lazy { arguments?.getSerializable(TAXONOMY_RESULT) as TaxonomyViewModel? }
    private val taxonomyCategoriesViewModel by lazy { arguments?.getSerializable(TAXONOMY_CATEGORIES) as TaxonomyCategoriesViewModel? }
    private val adapter = TaxonomyAdapter(this)
    /**
     * Built with the fragment, so the receiver already exists when onCreate registers it. The
     * loading callback goes through view?.let because a broadcast can arrive while the fragment
     * has no view.
     */
    private val downloadReceiver: BroadcastReceiver = DownloadManagerGtmTools(object : Navigation.LoadingListener {
        override fun onLoadingChanged(value: Boolean) {
            view?.let { it.displayLoading(value) }
        }
    }, { success, intent ->
        if (success) {
            resultLauncher.launch(intent)
        } else {
            displayMessage(getString(R.string.err_external_files))
        }
    })
    /**
     * Must be injected before onGtmToolClicked runs, since that method reads jwtToken from it.
     */
    @Inject
    lateinit var userManager: UserManager
    private var downloadFile : File? = null

    companion object {
        private const val TAXONOMY_RESULT = "TAXONOMY_RESULT"
        private const val TAXONOMY_CATEGORIES = "TAXONOMY_CATEGORIES"

        fun newInstance(
            taxonomyCategoriesViewModel: TaxonomyCategoriesViewModel,
            taxonomyResult: TaxonomyViewModel?,
        ): ExternalFilesFragment =
            ExternalFilesFragment().also {
                // taxonomyResult may be null here. Only the categories are required.
                it.arguments = Bundle().apply {
                    putSerializable(TAXONOMY_RESULT, taxonomyResult)
                    putSerializable(TAXONOMY_CATEGORIES, taxonomyCategoriesViewModel)
                }
            }
    }

    override fun onResult(resultCode: Int, data: Intent?) {
        super.onResult(resultCode, data)
        downloadFile?.delete()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity rather than on the view. It stays active from onCreate to
        // onDestroy, so it can also receive broadcasts while the view is gone.
        requireActivity().registerReceiver(
            downloadReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentExternalFilesBinding.inflate(inflater, container, false)
        return (viewBinding as FragmentExternalFilesBinding).root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay matched.
        requireActivity().unregisterReceiver(downloadReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       (viewBinding as FragmentExternalFilesBinding).list.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            // Both spacing arguments are 7dp converted to pixels for this device's density.
            it.addItemDecoration(
                ItemSpacingDecoration(
                    7.dpToPx(it.context),
                    7.dpToPx(it.context),
                    Orientation.VERTICAL
                )
            )
        }

        taxonomyCategoriesViewModel?.let { taxonomyCategories ->
            adapter.setCategories(taxonomyCategories, taxonomyResult)
        }
    }
    override fun onGtmToolClicked(url: String, title: String, extension: String?) {
        // The message appears before the download request is made, so the user gets feedback even
        // if the download takes time.
        displayMessage(getString(R.string.external_file_download))
        (downloadReceiver as DownloadManagerGtmTools).downloadOrOpen(
            requireActivity(),
            url,
            title,
            extension,
            userManager.jwtToken
        )
    }
}
