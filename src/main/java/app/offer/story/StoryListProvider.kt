/*
 * Supplies story ids as strings; OfferFragment answers with visited page ids.
 */
package app.offer.story

interface StoryListProvider {
    fun getStoryIds(): List<String>

    companion object
}
