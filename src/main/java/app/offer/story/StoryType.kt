/*
 * Story kinds; the offer flag is true only for OFFER_STORY.
 */
package app.offer.story

enum class StoryType(val offer: Boolean) {
    OFFER_STORY(true),
    INTERVIEW_STORY(false);
}
