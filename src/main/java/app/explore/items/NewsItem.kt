package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.News

/**
 * Title is non-null; summary and date may be absent.
 */
class NewsItem(news: News, val title: String, val summary: String?, val date: String?) : AbstractViewModel(news)
