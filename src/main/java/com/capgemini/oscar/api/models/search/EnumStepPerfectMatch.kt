/*
 * Gives each step an integer id and finds a step by that id. Serializable lets steps travel
 * through Java serialization.
 */
package com.capgemini.oscar.api.models.search

import java.io.Serializable

enum class EnumStepPerfectMatch(val id: Int): Serializable {
    OFFER(0),
    SUB_OFFER(1),
    REASON(2),
    PLACE(3),
    LANGUAGE(4),
    CLIENT(5);

    companion object {
        /**
         * Scans values() in order. A null or unmatched id, such as 6, returns null rather than
         * throwing.
         */
        fun valueOf(value: Int?): EnumStepPerfectMatch? {
            values().forEach {
                if (value != null && it.id == value) return it
            }

            return null
        }
    }
}
