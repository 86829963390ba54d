/*
 * Orders SectorCellViewModel items so highlighted ones come first; any other element type fails
 * the cast with ClassCastException.
 */
package com.capgemini.oscar.ui.tags.sector

import app.sector.items.SectorCellViewModel
import java.util.Comparator

public class TagActiveComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Negation turns highlighted into false, which sorts before true.
        return compareValues(
            !(o1 as SectorCellViewModel).highlighted,
            !(o2 as SectorCellViewModel).highlighted
        )
    }
}
