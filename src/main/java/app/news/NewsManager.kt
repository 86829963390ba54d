package app.news

class NewsManager(private val newsDataBase: NewsDataBase) {
    /**
     * Delete all the news.
     */
    suspend fun clear() {
        newsDataBase.clear()
    }

    /**
     * Close the database.
     */
    suspend fun close() {
        newsDataBase.close()
    }

    suspend fun consultNews(id: Long) {
        newsDataBase.consultNews(id)
    }

    /**
     * Is news already read ?
     */
    suspend fun isRead(id: Long): Boolean {
        // Any failure to open or read counts as unread.
        return try {
            newsDataBase.isRead(id)
        } catch (e: Exception) {
            false
        }
    }
}
