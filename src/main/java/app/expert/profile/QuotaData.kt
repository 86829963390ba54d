package app.expert.profile

/**
 * Holds quota limit, credit, refund date and whitelist flag as an immutable value.
 */
data class QuotaData(
    val limit: Int,
    val credit: Int,
    val refundDate: String,
    val isWhitelisted: Boolean
)
