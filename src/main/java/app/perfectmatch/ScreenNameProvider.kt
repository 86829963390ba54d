/*
 * Gives a screen a fixed name, which ClientFragment sends to analytics on each resume.
 */
package app.perfectmatch

interface ScreenNameProvider {
    val screenName: String
}
