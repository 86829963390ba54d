/*
 * Callback through which feedback rows report the entry the user tapped.
 */
package app.feedback.home.di

import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeViewModel.Feedback

interface FeedbackClickListener {

    fun onFeedbackClick(feedback: Feedback)
}
