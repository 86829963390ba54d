/*
 * Contract through which the component injects a FeedbackHomeActivity's dependencies.
 */
package app.feedback.home.di;

import com.capgemini.oscar.screens.profile.feedback.home.FeedbackHomeActivity;

public interface FeedbackHomeInjector {
    void inject(FeedbackHomeActivity activity);
}
