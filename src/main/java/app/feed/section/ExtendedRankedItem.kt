/*
 * RankedItem that adds an optional extra number and a promoted flag.
 */
package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType
import com.capgemini.oscar.R

/**
 * Title, rank, timestamp and label are forwarded unchanged to RankedItem, which in turn passes the
 * title to NewsItem as its news value.
 */
class ExtendedRankedItem(title: String
                         , sectionType: SectionType
                         , rank: Int?
                         , timestamp: Long?
                         , label: String?
                         , val extra: Int?
                         , val promoted: Boolean) : RankedItem(sectionType, rank, R.color.white, title, timestamp, label)
