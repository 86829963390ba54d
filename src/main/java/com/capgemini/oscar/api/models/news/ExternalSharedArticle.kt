/*
 * Holds an externally shared article that Moshi reads from and writes to JSON. Through
 * AbstractNews it joins favorites, using its id as the favorite id and a fixed kind.
 */
package com.capgemini.oscar.api.models.news

import com.capgemini.oscar.api.models.DisplayableUrl
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.offers.Offer
import com.capgemini.oscar.api.models.sector.Sector
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.favorite.FavoriteKind

/**
 * Only id and isEncourageShare have no default, so Moshi rejects JSON missing either one; the
 * other properties fall back to the values given here. The key senderDisplayFullName is read into
 * authorFullName.
 */
@JsonClass(generateAdapter = true)
data class ExternalSharedArticle(
    @field:Json(name = "id") val id: Long,
    @field:Json(name = "title") val title: String = "",
    @field:Json(name = "photo") val photo: Resource? = null,
    @field:Json(name = "url") val url: DisplayableUrl? = null,
    @field:Json(name = "tags") val tags: List<String>? = null,
    @field:Json(name = "offersGroups") val offersGroups: List<Offer>? = null,
    @field:Json(name = "offers") val offers: List<Offer>? = null,
    @field:Json(name = "sectors") val sectors: List<Sector>? = null,
    @field:Json(name = "isShareable") val isShareable: Boolean = false,
    @field:Json(name = "slug") val slug: String? = null,
    @field:Json(name = "likesNumber") val likesNumber: Int? = null,
    @field:Json(name = "likedByMe") val likedByMe: Boolean? = null,
    @field:Json(name = "senderDisplayFullName") val authorFullName: String? = null,
    @field:Json(name = "website") val website: String? = null,
    @field:Json(name = "description") val description: String? = null,
    @field:Json(name = "isEncourageShare") val isEncourageShare: Boolean
) : AbstractNews {

  override val favoriteId: Long
    get() = id

  /**
   * Every instance reports this same kind, so favorites of this type differ by favoriteId alone.
   */
  override val favoriteKind: FavoriteKind
    get() = FavoriteKind.KindExternalSharedArticle
}
