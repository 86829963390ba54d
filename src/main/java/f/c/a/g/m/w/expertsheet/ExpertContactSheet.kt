/*
 * Shows an expert's contact details in a full-screen bottom sheet, from a ContactData that
 * newInstance puts into the fragment arguments. Once the view exists, bindContent goes through
 * email, phone, LinkedIn and Twitter, hides each row whose value is blank, and wires the rest to
 * launch an Intent. Guests, as reported by userManager, get neither the phone nor the Skype row.
 * Email, phone, LinkedIn and Twitter taps are reported to searchAnalytics first.
 */
package f.c.a.g.m.w.expertsheet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.app.R
import app.ui.util.toNullIfBlank
import app.core.ui.UserManager
import app.screens.expert.sheet.ExpertContactSheetBase as BaseBottomSheet
import app.analytics.SearchAnalytics
import app.ui.binding.ExpertContactBinding as BottomSheetExpertContactBinding
import app.expert.profile.ContactData
import app.ui.bindings.ViewUtils
import javax.inject.Inject

class ExpertContactSheet : BaseBottomSheet(hideable = false, fullscreen = true) {
    @Inject
    lateinit var searchAnalytics: SearchAnalytics

    @Inject
    lateinit var userManager: UserManager

    /**
     * Casts the binding held by the base class; usable only after onCreateView has assigned
     * viewBinding.
     */
    private val binding: BottomSheetExpertContactBinding
        get() = viewBinding as BottomSheetExpertContactBinding

    /**
     * Read once on first access; when it is null, bindContent changes nothing and rows keep their
     * layout visibility.
     */
    private val contactData by lazy { arguments?.getSerializable(EXTRA_CONTACT_DATA) as ContactData? }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BottomSheetExpertContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindContent()
    }

    private fun bindContent() {
        binding.title.setOnClickListener { dismiss() }

        // The email value feeds both the Skype row and the email row, so a blank email hides both.
        contactData?.let { contactData ->

            contactData.email.toNullIfBlank()?.let { email ->
                setupSkype(email)
                showEmail(email)
            } ?: run {
                binding.contactSkype.visibility = View.GONE
                binding.contactEmail.visibility = View.GONE
            }

            // takeUnless turns the number into null for guests, which makes setupPhone hide the
            // row just as a blank number does.
            contactData.phone.toNullIfBlank()?.let { phone ->
                setupPhone(phone.takeUnless { userManager.isGuest() })
            } ?: run {
                binding.contactPhone.visibility = View.GONE
            }


            contactData.linkedin.toNullIfBlank()?.let { linkedin ->
                setupLinkedin(linkedin)
            } ?: run {
                binding.contactLinkedin.visibility = View.GONE
            }

            contactData.twitter.toNullIfBlank()?.let { twitter ->
                setupTwitter(twitter)
            } ?: run {
                binding.contactTwitter.visibility = View.GONE
            }
        }
    }

    private fun showEmail(email: String) {
        binding.contactEmail.apply {
            text = email
            setOnClickListener {
                searchAnalytics.trackExpertEmailLink(email)
                // Built at tap time from the row's text, which was just set to the same address;
                // SENDTO with a mailto URI targets mail apps.
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts(
                        "mailto",
                        binding.contactEmail.text.toString(),
                        null
                    )
                )
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        resources.getString(R.string.mobile_else_string_send_email)
                    )
                )
            }
        }
    }

    private fun setupLinkedin(linkedin: String) {
        binding.contactLinkedin.setOnClickListener {
            searchAnalytics.trackExpertLinkedinLink(linkedin)
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkedin)))
            } catch (e: ActivityNotFoundException) {
                // No app can open this link; the tap is ignored.
            }
        }
    }

    private fun setupPhone(phone: String?) {
        if (phone != null) {
            binding.contactPhone.apply {
                text = phone
                setOnClickListener {
                    searchAnalytics.trackExpertClickToCall(phone)

                    // Removes every literal (0), e.g. +44 (0)20 1234 becomes tel:+44 20 1234;
                    // ACTION_DIAL only fills the dialler.
                    val dialIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${phone.replace("(0)", "")}")
                    )

                    startActivity(dialIntent)
                }
            }
        } else {
            binding.contactPhone.visibility = View.GONE
        }
    }

    private fun setupSkype(skypeId: String) {
        binding.contactSkype.apply {
            // Guests lose the Skype row even when an email exists; the id passed in is the email
            // address.
            if (userManager.isGuest()) {
                visibility = View.GONE
            } else {
                setOnClickListener {
                    val skypeIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("ms-sfb://chat?id=$skypeId")
                    )
                    // Checks for an app that handles the chat URI before starting it, and
                    // otherwise shows the not-supported popup; with no activity, the tap does
                    // nothing.
                    activity?.packageManager?.let {
                        if (skypeIntent.resolveActivity(it) != null) {
                            startActivity(skypeIntent)
                        } else {
                            activity?.let {
                                ViewUtils.showNotSupportedPopUp(it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupTwitter(twitter: String) {
        // Takes the handle from the last path segment of a profile URL
        fun getLastParamValue(url: String) = url.split("?")[0].split("/").last()

        val twitterId: String = if (twitter.contains("twitter.com")) {
            getLastParamValue(twitter)
        } else {
            twitter
        }

        binding.contactTwitter.apply {
            text = "@$twitterId"
            // The profile URL is rebuilt from the handle, so the tracked and opened link never
            // carries the original query string.
            setOnClickListener {
                "https://twitter.com/$twitterId".let { url ->
                    searchAnalytics.trackExpertTwitterLink(url)
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }
    }

    companion object Factory {
        private const val EXTRA_CONTACT_DATA = "EXTRA_CONTACT_DATA"

        /**
         * Packs the ContactData, which may be null, into arguments so it survives fragment
         * recreation; contactData reads it back lazily.
         */
        fun newInstance(contactData: ContactData?): ExpertContactSheet {
            val result = ExpertContactSheet()
            result.arguments = Bundle().apply {
                putSerializable(EXTRA_CONTACT_DATA, contactData)
            }
            return result
        }
    }
}
