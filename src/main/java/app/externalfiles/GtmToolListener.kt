/*
 * Callback receiving a clicked tool's url, title and nullable ext.
 */
package app.externalfiles

interface GtmToolListener {

    fun onGtmToolClicked(url: String, title: String, ext: String?)
}
