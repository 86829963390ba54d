package app.feed.section

import com.capgemini.oscar.api.models.news.SectionType

/**
 * title comes first here, unlike RankedItem; score is a fixed constant, not a parameter.
 */
class ExtendedRankedItem(title: String
                         , sectionType: SectionType
                         , rank: Int?
                         , timestamp: Long?
                         , label: String?
                         , val extra: Int?
                         , val promoted: Boolean) : RankedItem(sectionType, rank, 2131100035, title, timestamp, label)
