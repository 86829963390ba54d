/*
 * Names the interview section's screens, clicks and audio player actions and sends them through
 * AnalyticsManager. Clicks record the interview, question or topic title. Player actions send one
 * event per action, with the played title under file_name.
 */
package app.analytics

/**
 *
 * Interview section
 *
 */
class InterviewAnalytics(private val analyticsManager: AnalyticsManager) {

    // Interview section
    fun trackInterviewClick(title: String) {
        analyticsManager.sendEvent("Click_interview", "Interview_title", title)
    }

    fun trackFullInterviewAudioClick(title: String) {
        analyticsManager.sendEvent("Click_full_interview_audio", "Interview_title", title)
    }

    fun trackInterviewQuestionClick(questionTitle: String) {
        analyticsManager.sendEvent("Click_interview_question", "Question_title", questionTitle)
    }

    fun trackSummaryInterviewClick(title: String) {
        analyticsManager.sendEvent("Click_summary_interview", "Interview_title", title)
    }

    fun trackCxoTopicClick(title: String) {
        analyticsManager.sendEvent("Click_CxO_topic", "Topic_title", title)
    }

    /**
     * Carries no data, so the event name is repeated as both key and value.
     */
    fun trackCxoExpertsClick() {
        analyticsManager.sendEvent("Click_CxO_experts", "Click_CxO_experts", "Click_CxO_experts")
    }

    fun trackRelevantInterviewClick(title: String) {
        analyticsManager.sendEvent("Click_relevant_interview", "Interview_title", title)
    }

    fun trackCxoDetailPage() {
        analyticsManager.trackScreen("CxO_detail_page")
    }

    fun trackCxoPage() {
        analyticsManager.trackScreen("CxO_page")
    }

    fun trackExpertsSupportPage() {
        analyticsManager.trackScreen("Experts_support_page")
    }

    fun trackOscarFastForward(title: String) {
        analyticsManager.sendEvent("Oscar_player_fast_forward_action", "file_name", title)
    }

    fun trackInterviewPage() {
        analyticsManager.trackScreen("Interview_page")
    }

    fun trackOscarNext(title: String) {
        analyticsManager.sendEvent("Oscar_player_next_action", "file_name", title)
    }

    fun trackOscarPause(title: String) {
        analyticsManager.sendEvent("Oscar_player_pause_action", "file_name", title)
    }

    fun trackOscarPlay(title: String) {
        analyticsManager.sendEvent("Oscar_player_play_action", "file_name", title)
    }

    fun trackOscarPrevious(title: String) {
        analyticsManager.sendEvent("Oscar_player_previous_action", "file_name", title)
    }

    fun trackOscarQuit(title: String) {
        analyticsManager.sendEvent("Oscar_player_quit_action", "file_name", title)
    }

    fun trackOscarRewind(title: String) {
        analyticsManager.sendEvent("Oscar_player_rewind_action", "file_name", title)
    }

    /**
     * Sends the title and the seek position as decimal text, so seekTo 15000 becomes "15000".
     */
    fun trackOscarSeekTo(title: String, seekTo: Long) {
        analyticsManager.sendEventValues(
            "Oscar_player_seek_to_action",
            listOf(
                Pair("file_name", title),
                Pair("seek_to", seekTo.toString())
            )
        )
    }

    /**
     * Delegates to trackOscarSeekTo, so both names send the same Oscar_player_seek_to_action
     * event.
     */
    fun trackSeekTo(title: String, seekTo: Long) = trackOscarSeekTo(title, seekTo)

    fun trackOscarStop(title: String) {
        analyticsManager.sendEvent("Oscar_player_stop_action", "file_name", title)
    }
}
