/*
 * Holds one Story in a mutable property that callers can replace.
 */
package app.offer.story

class StoryWrapper(var story: Story)
