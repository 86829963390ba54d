/*
 * Turns Sector and Industry lists into row view models for a selectable sector list and back, and
 * rearranges those rows when a sector is selected or deselected. Lists are laid out as a title
 * header, optionally a main sector cell and a second header, then the remaining cells, and the
 * fallback index 2 in indexOfFirstUnselected relies on that shape. Selection state lives in each
 * SectorCellViewModel's selected, highlighted and scale fields. The move and reset methods change
 * those fields in place on the objects passed in, while returning a new list. Unselected cells are
 * dimmed to scale 0.4, and full scale is 1.
 */
package app.converters

import app.sector.items.CellColor
import app.sector.items.SectorCellViewModel
import app.feed.item.HeaderItem
import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.R
import com.capgemini.oscar.api.models.industries.Industry
import com.capgemini.oscar.api.models.sector.Sector
import com.capgemini.oscar.application.MainApplication

class SectorItems {
    fun createTitledList(
        mainTitle: String,
        sectors: List<Sector>

    ): List<AbstractViewModel> {

        // A mutable set keeps insertion order, so the header stays first, and a cell equal to an
        // earlier item appears only once.
        val set = mutableSetOf<AbstractViewModel>()

        set.add(createHeaderItem(mainTitle))

        set.addAll(createSectorItems(sectors))

        return set.toList()
    }


    fun createSectorItem(

        sector: Sector ,
        isMain: Boolean ,
        selected: Boolean ,
        isNoItem: Boolean = false ,
        color: CellColor = CellColor.CULTURE) : AbstractViewModel {

        return SectorCellViewModel(
            sector , title=sector.name ,
            subtitle=sector.acronym ,

            selected=selected ,
            highlighted=isMain ,
            backgroundColor = color)

    }

    fun createSectorItems(list: List<Sector>?): List<AbstractViewModel> {
        // A null list yields an empty list, and each cell starts neither main nor selected.
        return list
            ?.map { createSectorItem(it, isMain = false, selected = false)}
            ?: emptyList()
    }



    /**
     * Cells take their main and selected flags from each sector, then highlighted is copied from
     * selected, so only selected cells stand out.
     */
    fun buildSelectionList(sectors: List<Sector>): List<AbstractViewModel> =
        createSectorCells(sectors).onEach { (it as SectorCellViewModel).highlighted = it.selected }

    fun buildSelectionList(
        sectors: List<Sector>,
        selectedAcronym: String?
    ): List<AbstractViewModel> {
        val items = mutableListOf<AbstractViewModel>()

        // A null or empty acronym selects the "no sector" row, which always comes first, and a
        // sector is selected when its acronym equals selectedAcronym.
        val noSelected = selectedAcronym.isNullOrEmpty()
        items += createNoSectorItem(noSelected)

        items += sectors.map { s->
            val isSelected = s.acronym == selectedAcronym
            createSectorItem(
                s,
                isMain = false,
                selected = isSelected,
                isNoItem = false
            )
        }


        // Unselected cells are dimmed; a selected cell is emphasized only when it is the "no sector" entry
        items.forEach {
            if (it is SectorCellViewModel) {
                if (!it.selected) it.scale = 0.4f
                else it.highlighted = (it.element as Sector).id == -1L
            }
        }
        return items
    }
    fun createSectorCells(

        list: List<Sector>? ,
        color: CellColor =CellColor.CULTURE

    ): List<AbstractViewModel> {

        // Unlike createSectorItems, each cell keeps the sector's own isMain and isSelected flags
        // and can take a color.
        return list?.map { createSectorItem(it, it.isMain, it.isSelected, color=color) } ?: emptyList()
    }

    fun createNoSectorItem(
        selected: Boolean) : AbstractViewModel {

        val name= MainApplication.INSTANCE.getString(R.string.no_sector_name);
       val acronym= MainApplication.INSTANCE.getString(R.string.no_sector_acronym) ;

        // The row is backed by a Sector with id -1, the id that buildSelectionList checks to
        // highlight it, and its main and selected flags both follow selected.
        return createSectorItem( Sector(
            -1L ,
            name ,
            acronym , selected ,
            selected) ,
        isMain = selected,
        selected = selected,
        isNoItem = true,)
    }

    fun toSectors(list: List<AbstractViewModel>?): List<Sector> {

        // Headers and other non-cell rows are dropped. Each Sector is rebuilt from the cell's
        // current title, subtitle and flags, and only the id comes from the backing element.
        return list
            ?.mapNotNull {
                when (it) {
                    is SectorCellViewModel -> Sector(
                        (it.element as Sector).id,
                        it.title,
                        it.subtitle,
                        it.isMain ,
                        it.selected ,
                    )
                    else -> null
                }
            }
            ?: emptyList()
    }

    fun createHeaderItem(title: String): AbstractViewModel {
        return HeaderItem(title = title)

    }

    fun moveSelectedItem(
        items: List<AbstractViewModel> , itemToSelect: Sector
    ): List<AbstractViewModel> {
        // The sector must be present, because an index of -1 makes items[index] throw.
        val index = indexOfSector(items, itemToSelect)
        // to is one above the first unselected cell. Removing at index shifts later items up, so
        // inserting at to puts the item at the head of the unselected run. For example, with
        // [header, main, header, A, B, C] and only C unselected, to = 4, and deselecting A gives
        // [header, main, header, B, A, C]. All cells are brightened again only when to == 3.
        // When no cell is unselected, to is the end of the list.
        val to = if (items.any { (it as? SectorCellViewModel)?.let { c -> !c.isMain && !c.selected } == true })
            indexOfFirstUnselected(items) - 1 else items.lastIndex

        val updatedItems = items.toMutableList()

        (items[index] as? SectorCellViewModel)?.let {
            // The cell object is shared by items and the copy, so this change shows in both lists.
            it.selected = false
            it.scale = 0.4f
        }
        updatedItems.removeAt(index)
        // items[index] still reads the original list, so it is the removed cell even after the
        // shift.
        updatedItems.add(to, items[index])
        // Only the main entry is left above the unselected ones: nothing needs dimming any more
        if (to - 1 == 2) {
            updatedItems.forEach {
                (it as? SectorCellViewModel)?.let {
                    it.scale = 1f
                }
            }
        }
        return updatedItems
    }

    fun indexOfSector(
        items: List<AbstractViewModel> , sector: Sector
    ): Int {
        // Matches by id only and returns -1 when no cell has that id.
        return items.indexOfFirst { it is SectorCellViewModel && (it.element as Sector).id == sector.id }
    }

    fun indexOfAcronym(
        items: List<AbstractViewModel> , acronym: String?
    ): Int {
        val noSectorAcronym =MainApplication.INSTANCE.getResources().getString( R.string.no_sector_acronym)
        // A null acronym looks up the "no sector" row, whose subtitle is that resource string.
        val effectiveAcronym = acronym ?: noSectorAcronym
        return items.indexOfFirst { (it as? SectorCellViewModel)?.subtitle == effectiveAcronym }
    }

    /**
     * Returns null rather than -1 when no sector is main.
     */
    fun indexOfMain(itemList: List<Sector>) =
        itemList.indexOfFirst { it.isMain }.takeIf { it != -1 }

    /**
     * When every cell is main or selected, this falls back to 2, the slot just after the header
     * and main cell. For example, [header, main, header, A selected] gives 2.
     */
    fun indexOfFirstUnselected(items: List<AbstractViewModel>) = items.indexOfFirst {

            (it as? SectorCellViewModel)?.let { !it.isMain && !it.selected }==true

    }.takeIf { it != -1 } ?: 2

    /**
     * Returns null for a null or empty list, otherwise the first element.
     */
    fun firstIndustry(list: List<Industry>?): Industry? {
        return list
            ?.takeIf { it.isNotEmpty() }
            ?.getOrNull(0)
    }

    /**
     * Returns null for a null or empty list, otherwise titles joined by a comma and a space, as in
     * "A, B".
     */
    fun joinIndustryTitles(list: List<Industry>?): String? {
        return list
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(
                separator = ", ",
                transform = Industry::title
            )
    }

    fun firstSector(list: List<Sector>?): Sector? {
        return list
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)
    }

    /**
     * Joins the first count acronyms with the localized conjunction padded by spaces. For example,
     * [AB, CD, EF] with count 2 gives AB, the conjunction, then CD. A null acronym becomes an
     * empty string.
     */
    fun joinTopAcronyms(list: List<Sector>?, count: Int): String? {
        val separator = " " + MainApplication.INSTANCE.getString(R.string.and) + " "

        return list
            ?.takeIf { it.isNotEmpty() }
            ?.take(count)
            ?.joinToString(
                separator = separator,
                transform = { it.acronym ?: "" }
            )
    }

    fun joinAcronymsIfWithin(list: List<Sector>?, maxToShow: Int): String? {
        val size = list?.size ?: 0
        // Returns null when the list is null, empty or longer than maxToShow, so a returned string
        // never leaves out an acronym.
        return if (!list.isNullOrEmpty() && size <= maxToShow) {
            joinTopAcronyms(list, maxToShow)
        } else {
            null
        }
    }

    fun createSectionedItems(mainTitle: String , otherTitle: String, sectors: List<Sector>): List<AbstractViewModel> {
        // sortedWith is stable, so selected sectors move to the front and keep their relative
        // order.
        val sortedSectors = sectors.sortedWith(SelectedFirstComparator())
        val set = mutableSetOf<AbstractViewModel>()

        // The main sector is searched for in the sorted list, so mainIndex refers to
        // sortedSectors.
        val mainIndex = indexOfMain(sortedSectors)
        set += createHeaderItem(mainTitle)

        // The let block ends in a Unit value, so the run branch runs only when there is no main
        // sector. In that case the rows are the header followed by the input sectors in their
        // given order, all unselected.
        mainIndex?.let {

            set += createSectorItem(sortedSectors[mainIndex], isMain = true, selected = true)

            set += createHeaderItem(otherTitle)
            // A row is created for every sorted sector, using its own selected flag and without
            // main emphasis.
            set += sortedSectors.map { createSectorItem(isMain = false, sector = it, selected = it.isSelected) }

            val selectedzeeOne = mutableListOf<Sector>()

            sortedSectors.forEach { if (it.isSelected) selectedzeeOne.add(it) }

            // With more than one selected sector, everything from the first unselected cell on is dimmed
            if (selectedzeeOne.size > 1) {
                // If nothing is unselected, the fallback 2 starts the loop at the second header,
                // which is skipped because it is not a cell.
                val zeeFirst = indexOfFirstUnselected(set.toList())

                for (i in zeeFirst until set.size) {


                    (set.elementAt(i) as? SectorCellViewModel) ?.scale=0.4f
                }


            }
        } ?: run { set += createSectorItems(sectors) }



        return set.toList()
    }

    fun resetItems(items: List<AbstractViewModel>): List<AbstractViewModel> {

        val itemsReset = items.toMutableList()

        // Walks backwards so that removing a header does not shift the rows still to visit, and
        // stops at 1 so the header at index 0 stays. For example, [header, main, header, A]
        // becomes [header, main, A], with every cell unselected, unhighlighted and at full scale.
        for (i in items.lastIndex downTo 1) {

            (itemsReset[i] as? SectorCellViewModel)?.let {
                it .highlighted = false
                it.selected= false
                it.scale = 1F
            } ?: (itemsReset[i] as? HeaderItem)?.apply { itemsReset.removeAt(i) }
        }

        return itemsReset.toList()
    }


    fun selectItemWithHeader(
        items: List<AbstractViewModel> , itemToSelect: Sector , otherTitle: String
    ): List<AbstractViewModel> {
        // An absent sector gives index -1, and this lookup throws.
        val selectedItem = items[indexOfSector(items, itemToSelect)]

        (selectedItem as? SectorCellViewModel)?.let {
            it.selected = true
            it.highlighted = true
        }

        val itemsRevised = items.toMutableList()
        // The cell moves to index 1 with a fresh header after it. For example, [header, A, B] with
        // B selected gives [header, B, other header, A].
        itemsRevised.remove(selectedItem)
        itemsRevised.add(1, selectedItem)
        itemsRevised.add(2, createHeaderItem(otherTitle))

        return itemsRevised
    }


    fun selectAndMoveItem(
        items: List<AbstractViewModel> , itemToSelect: Sector
    ): List<AbstractViewModel> {
        val index = indexOfSector(items, itemToSelect)
       // top is the first unselected row, or 2 when there is none. For example, [header, main,
       // header, A selected, B, C] with C selected gives top 4, the list [header, main, header, A,
       // C, B], and B dimmed.
       val top = indexOfFirstUnselected(items)

        (items[index] as? SectorCellViewModel)?.apply {
            selected = true
            scale = 1f
        }

        val updatedItems = items.toMutableList()

        updatedItems.remove(items[index])
        updatedItems.add(top, items[index])

        // Every row after the inserted cell is dimmed, and when top is the last index the loop
        // body never runs.
        var i = top + 1
        val Last =updatedItems.lastIndex
        while (i <= Last) {
            (updatedItems[i] as? SectorCellViewModel)?.let {

                it.scale = 0.4f
            }
            if (i == Last) break
            i++
        }

        return updatedItems
    }


    internal class SelectedFirstComparator : Comparator<Sector> {

        override fun compare(a: Sector, b: Sector): Int {
            // false sorts before true, so a selected sector, negated to false, comes before an
            // unselected one, and equal flags compare as 0.
            return compareValues(!a.isSelected, !b.isSelected)
        }
    }
}
