/*
 * Declares an InterviewAnalytics binding under the property name repositoryProvider.
 */
package app.di.feature

import app.analytics.InterviewAnalytics

interface RepositoryComponent {

    /** Provides [InterviewAnalytics]. */
    val repositoryProvider: InterviewAnalytics
}
