/*
 * Passes sector reads and saves straight through to SectorDataBase. It adds a check that compares
 * a given sector list with the stored one, using names only.
 */
package sector.storage

import com.capgemini.oscar.api.models.sector.Sector

class SectorManager(
        private val sectorDataBase: SectorDataBase
) : SectorDataSource {

    override suspend fun getAllSectors(): List<Sector> {
        return sectorDataBase.getAllSectors()
    }

    override suspend fun getMainSector(): Sector? {
        return sectorDataBase.getMainSector()
    }

    suspend fun getAllSelectedSectors(): List<Sector> {
        return sectorDataBase.getAllSelectedSectors()
    }

    suspend fun saveSectors(sectors: List<Sector>?) {
        sectorDataBase.saveSectors(sectors)
    }

    /**
     * Returns true when the given list is null, the sizes differ, or any index differs by name
     * after both lists are sorted by name. For example, stored [A, B] against given [B, C] differs
     * at index 0.
     */
    suspend fun sectorsAreCorrupt(m1: List<Sector>?): Boolean {
        val m2 = getAllSectors().sortedWith(compareBy { it.name })
        val ms = m1?.sortedWith(compareBy { it.name })
        if (ms == null || m2.size != ms.size) return true
        ms.forEachIndexed { index, sector ->
            if (sector.name != m2[index].name) return true
        }
        return false
    }

}
