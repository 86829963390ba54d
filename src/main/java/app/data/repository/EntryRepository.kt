/*
 * Suspending operations to read all, first or snapshot Entry records, insert one, and delete by
 * id.
 */
package app.data.repository

import app.data.model.Entry

interface EntryRepository {
    suspend fun getAll(): List<Entry>
    suspend fun getFirst(): Entry?
    suspend fun getAllSnapshot(): List<Entry>
    suspend fun insert(entry: Entry)
    suspend fun deleteById(entryId: Long)
}
