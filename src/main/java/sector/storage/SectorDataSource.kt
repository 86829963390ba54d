/*
 * Read contract for sectors: the whole list and the single main sector.
 */
package sector.storage

import com.capgemini.oscar.api.models.sector.Sector

interface SectorDataSource {
    suspend fun getAllSectors(): List<Sector>
    suspend fun getMainSector(): Sector?
}
