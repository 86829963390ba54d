/*
 * Interface with two no-argument hooks: one for item selection and one for item removal.
 */
package app.player.inject

interface ItemCallback {
    fun onItemSelected()

    fun onItemRemoved()
}
