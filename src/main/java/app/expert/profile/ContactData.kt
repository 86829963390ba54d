/*
 * Serializable contact details, each optional; only linkedin can be reassigned after construction.
 */
package app.expert.profile

import java.io.Serializable

data class ContactData(
        val email: String?,
        var linkedin: String?,
        val twitter: String?,
        val phone: String?) : Serializable
