package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.News

/**
 * Title is non-null; image URL and sector names may be absent.
 */
class NewsItem(news: News, val title: String, val imageUrl: String?, val sectorNames: String?) : AbstractViewModel(news)
