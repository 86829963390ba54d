package app.data.model

/**
 * A plain class, so two instances are equal only when identical; selected can change after
 * creation.
 */
class Entry(
    val entryId: Long,
    val name: String,
    val acronym: String,
    val flagged: Boolean,
    var selected: Boolean
)
