/*
 * Callbacks a client list host receives: loading changes and the search chosen from a tapped row.
 */
package app.perfectmatch

interface ClientListener {
    fun onSelectionChanged(loading: Boolean)
    fun onSearchSelected(search: PerfectSearch?)
}
