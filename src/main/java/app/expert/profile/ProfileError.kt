/*
 * An empty marker type, used as ProfileViewState's optional error.
 */
package app.expert.profile

class ProfileError
