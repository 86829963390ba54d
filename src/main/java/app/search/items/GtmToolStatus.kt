/*
 * Tool states that a MoreLinkItem holds; NO_RESULT is kept apart from ERROR.
 */
package app.search.items

enum class GtmToolStatus {
    LOADING, ERROR, FINISH, NO_RESULT
}
