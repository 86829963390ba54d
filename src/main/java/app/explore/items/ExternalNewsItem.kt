/*
 * Holds an ExternalNews with nullable display fields, and hands the news object itself to
 * AbstractViewModel.
 */
package app.explore.items

import app.ui.win.model.AbstractViewModel
import com.capgemini.oscar.api.models.news.ExternalNews

class ExternalNewsItem(news: ExternalNews,val title: String?, val imageUrl: String?, val sectorNames: String?, val url: String?) : AbstractViewModel(news)
