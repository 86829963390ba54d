package app.expert.profile

/**
 * Holds the expert to render and an optional error that defaults to null.
 */
data class ProfileViewState(
    val expert: ExpertData,
    val error: ProfileError? = null
)
