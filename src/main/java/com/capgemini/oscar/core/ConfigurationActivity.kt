/*
 * Builds a settings screen whose buttons reset stored onboarding, tutorial, Rgpd and news state,
 * and which shows the Firebase token with a tap-to-copy action. Each button handler wraps its
 * calls in launch, so they run in a coroutine rather than directly in the click callback. The
 * binding is assigned at the start of onCreate, before any listener that reads it is attached.
 */
package com.capgemini.oscar.core

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import app.core.ui.BaseConfigurationActivity
import app.news.NewsManager
import app.repository.ProfileRepository
import app.ui.binding.DetailBinding as ActivityConfigurationBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class ConfigurationActivity : BaseConfigurationActivity() {

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var newsManager: NewsManager

    lateinit var binding: ActivityConfigurationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both onboarding buttons also post to profileRepository with platform "android" and the
        // literal string "null", not a null value.
        binding.label2.setOnClickListener {
            launch {
                sessionService.resetOnboardings()
                profileRepository.postOnboarding("android", "null")
            }
        }

        // This differs from the label2 handler only in calling resetOnBoarding instead of
        // resetOnboardings.
        binding.label7.setOnClickListener {
            launch {
                sessionService.resetOnBoarding()
                profileRepository.postOnboarding("android", "null")
            }
        }

        binding.label4.setOnClickListener {
            launch {
                sessionService.enableFavoriteTutorial()
            }
        }

        binding.label8.setOnClickListener {
            launch {
                sessionService.resetTutorials()
            }
        }

        binding.label3.setOnClickListener {
            launch {
                sessionService.resetExpertLimitationSheet()
            }
        }

        // This clears the accepted Rgpd flag and then the guest Rgpd flag, one after the other in
        // a single coroutine.
        binding.label6.setOnClickListener {
            launch {
                sessionService.clearRgpdAccepted()
                sessionService.resetRgpdGuest()
            }
        }

        binding.label5.setOnClickListener {
            launch {
                newsManager.clear()
            }
        }

        // show firebase token
        val token = sessionService.firebaseToken
        // The token is read only once, in onCreate, and the copy listener captures this same val,
        // so both the displayed text and the copied value stay at this value.
        binding.firebaseToken.text = token

        // copy token
        binding.image.setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // The first argument is the clip's label, not its content.
            val clip = ClipData.newPlainText("label", token)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(applicationContext, "Token copied to clipboard !", Toast.LENGTH_SHORT).show()
        }

    }

}
