/*
 * Hosts NoBookingFragment in the base container, passing it an expert's name and contact details
 * read from the launching intent. createIntent writes four extras under fixed keys, and the lazy
 * properties read them back on first use. The name falls back to an empty string, while phone,
 * mail and Skype may stay null. The toolbar is hidden.
 */
package com.capgemini.oscar.screens.expert.booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.screens.expert.booking.NoBookingActivityBase
import app.screens.expert.booking.NoBookingFragment
import app.ui.util.replaceOrCreateFragment
import com.capgemini.oscar.R

class NoBookingActivity : NoBookingActivityBase(R.layout.activity_base_fragment) {

    /**
     * orEmpty turns a missing name extra into an empty string, so the fragment never receives null
     * here.
     */
    private val expertName: String by lazy {
        intent?.getStringExtra(EXPERT_NAME_KEY).orEmpty()
    }

    private val expertPhone: String? by lazy {
        intent?.getStringExtra(EXTRA_EXPERT_PHONE)
    }

    private val expertMail: String? by lazy {
        intent?.getStringExtra(EXPERT_MAIL_KEY)
    }

    private val expertSkype: String? by lazy {
        intent?.getStringExtra(EXTRA_EXPERT_SKYPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy extras are first read when this factory lambda runs.
        this.replaceOrCreateFragment(R.id.baseContainer, "NoBookingFragment") {
            NoBookingFragment.newInstance(
                expertName,
                expertPhone,
                expertMail,
                expertSkype
            )
        }
    }

    override fun isToolbarVisible() = false

    override fun getToolbarRes() = -1

    companion object {
        private const val EXPERT_NAME_KEY = "EXPERT_NAME"
        private const val EXTRA_EXPERT_PHONE = "EXPERT_PHONE"
        private const val EXPERT_MAIL_KEY = "EXPERT_MAIL"
        private const val EXTRA_EXPERT_SKYPE = "EXPERT_SKYPE"
        /**
         * Parameters come in a different order from the fragment's arguments: Skype third, phone
         * fourth. Each value is stored under its own key, so callers must follow this parameter
         * order, not the order of the put calls.
         */
        fun createIntent(
            context: Context,
            expertName: String,
            expertSkype: String?,
            expertPhone: String?,
            mail: String?
        ) = Intent(context, NoBookingActivity::class.java)
            .putExtra(EXPERT_NAME_KEY, expertName)
            .putExtra(EXTRA_EXPERT_PHONE, expertPhone)
            .putExtra(EXTRA_EXPERT_SKYPE, expertSkype)
            .putExtra(EXPERT_MAIL_KEY, mail)
    }
}
