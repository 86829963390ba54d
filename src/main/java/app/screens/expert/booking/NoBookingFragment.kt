/*
 * Shows a fallback screen for an expert with no bookable slots and offers phone, mail and chat
 * contact instead. newInstance packs the expert's name and optional contact details into the
 * arguments bundle. Lazy delegates read each value once, on first use. onViewCreated fills the
 * title and subtitle with the name, then binds the phone, mail and chat buttons, and each click
 * launches an external intent.
 */
package app.screens.expert.booking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.analytics.SearchAnalytics
import app.ui.binding.ContactButtonsBinding as FragmentNoBookingBinding
import app.ui.bindings.ViewUtils
import javax.inject.Inject

class NoBookingFragment : BookingFragmentBase() {
    @Inject
    lateinit var searchAnalytics: SearchAnalytics

    /**
     * A missing argument or arguments bundle gives an empty name, and the lazy reads the bundle
     * only once.
     */
    private val expertNameLazy = lazy { arguments?.getString(EXPERT_NAME) ?: "" }
    val expertName: String by expertNameLazy

    private val expertMailLazy = lazy { arguments?.getString(EXPERT_MAIL) }
    private val mail: String? by expertMailLazy

    private val expertPhoneLazy = lazy { arguments?.getString(EXPERT_PHONE) }
    private val phone: String? by expertPhoneLazy

    private val expertSkypeLazy = lazy { arguments?.getString(EXPERT_SKYPE) }
    private val skype: String? by expertSkypeLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentNoBookingBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Binds only when an address is present; the click logs the address, then opens a chooser over
     * apps that handle a mailto SENDTO intent.
     */
    private fun bindMail() {
        if (!mail.isNullOrEmpty()) {
            binding.contactMail.apply {
                text = mail

                setOnClickListener(View.OnClickListener {
                    searchAnalytics.trackExpertEmailLink(mail!!)
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null))
                    startActivity(Intent.createChooser(intent, this@NoBookingFragment.resources.getString(R.string.chooser_title)))
                })
            }
        }
    }

    private fun bindPhone() {
        // With no number the phone button is hidden; otherwise the click logs the raw number and
        // opens the dialer without placing the call.
        if (!phone.isNullOrEmpty()) {
            binding.contactPhone.apply {
                text = phone

                setOnClickListener(View.OnClickListener {
                    searchAnalytics.trackExpertClickToCall(phone!!)
                    // drop "(0)" from the number before dialing
                    val number = phone!!.replace("(0)", "")
                    // For example, "+1 (0)23" is dialled as "tel:+1 23".
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                    startActivity(intent)
                })
            }
        } else {
            binding.contactPhone.visibility = View.GONE
        }
    }

    private fun bindSkype() {
        binding.chatButton.apply {
            text = getString(R.string.chat_skype_button)
            setOnClickListener(View.OnClickListener {
                val skypeIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("ms-sfb://chat?id=$skype")
                )
                activity?.apply {
                    packageManager?.run {
                        // Launches the chat URI only if an installed app resolves it, otherwise
                        // shows the no-app message on the host activity; with no activity, the
                        // click does nothing.
                        if (skypeIntent.resolveActivity(this) != null) {
                            this@NoBookingFragment.startActivity(skypeIntent)
                        } else {
                            ViewUtils.showNoAppFound(this@apply)
                        }
                    }
                }
            })
        }
    }

    /**
     * Valid only after onCreateView has set viewBinding.
     */
    private val binding
        get() = viewBinding as FragmentNoBookingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.icon.setOnClickListener { activity?.onBackPressed() }

        // Every "%n" in the resource text is replaced by the expert name, which is empty when none
        // was passed.
        var text = getString(R.string.no_booking_title).replace("%n", expertName)
        binding.newsTitleTextView.text = text
        text = getString(R.string.no_booking_subtitle).replace("%n", expertName)
        binding.subtitleTextView.text = text
        bindPhone()
        bindMail()
        bindSkype()
    }

    companion object {
        /**
         * Phone, mail and chat id may be null and are stored as null.
         */
        fun newInstance(expertName: String, phone: String?, mail: String?, skype: String?) = NoBookingFragment().apply {
            arguments = Bundle().apply {
                putString(EXPERT_NAME, expertName)
                putString(EXPERT_PHONE, phone)
                putString(EXPERT_MAIL, mail)
                putString(EXPERT_SKYPE, skype)
            }
        }

        const val EXPERT_NAME = "EXPERT_NAME"
        const val EXPERT_PHONE = "EXPERT_PHONE"
        const val EXPERT_MAIL = "EXPERT_MAIL"
        const val EXPERT_SKYPE = "EXPERT_SKYPE"
    }
}
