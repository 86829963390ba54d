/*
 * Builds the profile screen state from a Profile and picks an update priority from an
 * UpdateConfig. The quota information comes from the toQuotaInfo extension, which is brought into
 * scope by ExpertMapper.
 */
package app.converters

import com.capgemini.oscar.api.models.profile.Profile
import com.capgemini.oscar.api.models.update.UpdateConfig
import com.capgemini.oscar.screens.profile.ProfileViewModel

class ProfileConverter(private val expertConverter: ExpertMapper) {

    /**
     * A missing totalWins becomes 0. If toQuotaInfo returns null, the !! throws a
     * NullPointerException.
     */
    fun convertProfile(profile: Profile): ProfileViewModel.ProfileViewState {
        return ProfileViewModel.ProfileViewState(profile.photo?.url, profile.firstName, profile.lastName,
                                profile.totalIndustries, profile.totalWins ?: 0, with(expertConverter) { profile.quota.toQuotaInfo() }!!)
    }

    fun findUpdatePriority(config: UpdateConfig, minPriority: Int): Int {
        // Priority of the first update newer than this build that meets the minimum
        config.updates?.forEach {
            if (it.version > 230030222 && it.priority >= minPriority) {
                return it.priority
            }
        }
        // Returns 1 when updates is null or when no entry passes both checks.
        return 1
    }
}
