/*
 * Reports screens and actions of the wins flow to AnalyticsManager. Simple actions use sendEvent
 * with the event name repeated as key and value. Actions about a specific win use sendEventValues
 * with a list of key and value pairs, and a null title or client name is sent as "unknown".
 */
package app.analytics

class WinsAnalytics(
    private val analytics: AnalyticsManager
) {

    fun trackWinDescriptionPage() {
        analytics.trackScreen("Win_Description_Page")
    }

    fun trackUserWinDetailPage() {
        analytics.trackScreen("User_Win_Detail_Page")
    }

    fun trackUserWinsListPage() {
        analytics.trackScreen("User_Wins_List_Page")
    }

    fun trackManageWinPage() {
        analytics.trackScreen("Manage_Win_Page")
    }

    fun trackWinNamePage() {
        analytics.trackScreen("Win_Name_Page")
    }

    /**
     * The KO page has its own screen name, separate from Submit_Win_Page.
     */
    fun trackSubmitWinPageKo() {
        analytics.trackScreen("Submit_Win_Page_KO")
    }

    fun trackSubmitWinPage() {
        analytics.trackScreen("Submit_Win_Page")
    }

    fun trackEditWinDescriptionEvent() {
        analytics.sendEvent(
            "Manage_Edit_Win_Description_Event",
            "Manage_Edit_Win_Description_Event",
            "Manage_Edit_Win_Description_Event"
        )
    }

    fun trackEditWinNameEvent() {
        analytics.sendEvent(
            "Manage_Edit_Win_Name_Event",
            "Manage_Edit_Win_Name_Event",
            "Manage_Edit_Win_Name_Event"
        )
    }

    fun trackDeleteWinEvent(
        winsTitle: String?,
        clientName: String?
    ) {
        // The elvis fallbacks make each pair carry a non-null string, so a win with no title is
        // sent as winsTitle=unknown.
        val properties = listOf(
            Pair("winsTitle", winsTitle ?: "unknown"),
            Pair("clientName", clientName ?: "unknown")
        )
        analytics.sendEventValues(
            "Manage_Delete_Win_Event",
            properties
        )
    }


    fun trackManageWinEvent(
        winsTitle: String?,
        clientName: String?
    ) {
        val properties = listOf(
            Pair("winsTitle", winsTitle ?: "unknown"),
            Pair("clientName", clientName ?: "unknown")
        )
        analytics.sendEventValues(
            "Manage_Win_Event",
            properties
        )
    }

    fun trackSubmitWinEvent() {
        analytics.sendEvent(
            "Submit_Win_Event",
            "Submit_Win_Event",
            "Submit_Win_Event"
        )
    }

    fun trackUserWinsEvent(
        winsTitle: String?,
        clientName: String?,
        isMine: Boolean?
    ) {
        // isMine is not given a fallback: toString on a null Boolean gives "null", so the value is
        // "true", "false" or "null", never "unknown".
        val properties = listOf(
            Pair("winsTitle", winsTitle ?: "unknown"),
            Pair("clientName", clientName ?: "unknown"),
            Pair("isMine", isMine.toString())
        )
        analytics.sendEventValues(
            "User_Wins_Event",
            properties
        )
    }

    fun trackUserWinsPublishedEvent(
        winsTitle: String?,
        clientName: String?
    ) {
        val properties = listOf(
            Pair("winsTitle", winsTitle ?: "unknown"),
            Pair("clientName", clientName ?: "unknown")
        )
        analytics.sendEventValues(
            "User_Wins_Published_Event",
            properties
        )
    }
}
