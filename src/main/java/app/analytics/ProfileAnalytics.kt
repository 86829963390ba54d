/*
 * Sends the profile, login, onboarding and update-popup events through AnalyticsManager. Most are
 * fixed strings with no data. Feedback and the update popup carry caller-supplied values.
 */
package app.analytics

/**
 *
 * Profile section
 *
 */
class ProfileAnalytics(private val analyticsManager: AnalyticsManager) {

    fun trackUserProfilePage() {
        analyticsManager.trackScreen("User_Profile_Page")
    }

    fun trackFeedbackReason(content: String) {
        analyticsManager.sendEvent("Feedback_reason", "Feedback_reason", content)
    }

    /**
     * The log-out event and both login events repeat their event name as key and value.
     */
    fun trackLogOutClick() {
        analyticsManager.sendEvent("Log_Out", "Log_Out", "Log_Out")
    }

    fun trackSsoLoginClick() {
        analyticsManager.sendEvent("Capgemini_Login_Event", "Capgemini_Login_Event", "Capgemini_Login_Event")
    }

    fun trackPublicLoginClick() {
        analyticsManager.sendEvent("Public_Login_Event", "Public_Login_Event", "Public_Login_Event")
    }

    fun trackOnboardingScreenPage() {
        analyticsManager.trackScreen("Onboarding_screen_page")
    }

    /**
     * Sends four string entries: a fixed User_app_version literal, updateName, userVersion as
     * decimal text under Priority_update, and isAccepted as "true" or "false". For example, (2,
     * "4.0", false) sends Priority_update=2 and Is_accepted=false.
     */
    fun trackAppVersionUpdatePopup(userVersion: Int, updateName: String, isAccepted: Boolean) {
        analyticsManager.sendEventValues(
            "Android_app_version_update_popup",
            listOf(
                Pair("User_app_version", "3.1.1"),
                Pair("Update_app_version", updateName),
                Pair("Priority_update", userVersion.toString()),
                Pair("Is_accepted", isAccepted.toString())
            )
        )
    }

    fun trackMyWinsClick() {
        analyticsManager.sendEvent("User_Profile_My_Wins_Event", "User_Profile_My_Wins_Event", "User_Profile_My_Wins_Event")
    }
}
