/*
 * Maps two-letter continent codes to English display names in a companion map, so lookups need no
 * instance.
 */
package app.ui.util

class ContinentNames {

    companion object {
        val continents = mapOf(
            "AF" to "Africa",
            "AN" to "Antarctica",
            "AS" to "Asia",
            "EU" to "Europe",
            "NA" to "North america",
            "OC" to "Oceania",
            "SA" to "South america"
        )
    }
}
