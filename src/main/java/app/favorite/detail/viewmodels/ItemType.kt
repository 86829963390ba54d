/*
 * Kinds of favorite items; the favorite view models report one through their type.
 */
package app.favorite.detail.viewmodels

enum class ItemType {
    OFFER,
    EXPERT,
    NEWS,
    INTERVIEW,
    NEWS_TOPIC,
    USE_CASE,
    CARD_GROUP,
    CXO_PROFILE,
    PATH_FORWARD,
    POTENTIAL_ROUTE,
    FOLDER
}
