/*
 * Holds an expert profile decoded from JSON by Moshi, with each property mapped to its JSON key by
 * its @Json annotation. Keys missing from the JSON fall back to the constructor defaults, which
 * are null or an empty string; only id has no default. The class implements FavoriteSavable by
 * exposing its id and a fixed kind, so an expert can be stored as a favorite. It also derives
 * display strings for the name and the location.
 */
package com.capgemini.oscar.api.models.expert

import app.favorite.FavoriteKind
import com.capgemini.oscar.api.models.Resource
import com.capgemini.oscar.api.models.favorite.FavoriteSavable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's code generator build the adapter, which is what lets the
 * constructor defaults apply to absent keys.
 */
@JsonClass(generateAdapter = true)
data class Expert(
    @field:Json(name = "id")
    val id: Long,

    @field:Json(name = "firstname")
    val firstName: String? = null,

    @field:Json(name = "lastname")
    val lastName: String? = null,

    @field:Json(name = "country")
    val country: String? = null,
    @field:Json(name = "languages")
    val languages: List<String>? = null,
    @field:Json(name = "title")
    val title: String = "",
    @field:Json(name = "tags")
    val tags: List<String>? = null,
    @field:Json(name = "photo")
    val photo: Resource? = null,
    @field:Json(name = "city")
    val city: String? = null,
    @field:Json(name = "timezone")
    val timezone: String? = null,
    @field:Json(name = "email")
    val email: String = "",
    @field:Json(name = "phone")
    val phone: String? = null,
    @field:Json(name = "quote")
    val quote: String = "",
    @field:Json(name = "attributionRegion")
    val attributionRegion: String? = null,
    @field:Json(name = "twitter")
    val twitter: String? = null,
    @field:Json(name = "linkedin")
    val linkedin: String? = null,
    @field:Json(name = "offer")
    val offer: String? = null,
    @field:Json(name = "offerGroup")
    val offerGroup: String? = null,
    @field:Json(name = "certification")
    val certification: String? = null,
    @field:Json(name = "skills")
    val skills: String? = null,
    @field:Json(name = "successStory")
    val successStory: String? = null,
    @field:Json(name = "customers")
    val customers: String? = null,
    @field:Json(name = "status")
    val status: String? = null,
    @field:Json(name = "offersTxt")
    val offerName: String? = null,
    @field:Json(name = "availabilitiesByDay")
    val availabilitiesByDay: List<AvailabilityDate>? = null,
    @field:Json(name = "oscarContributor")
    val oscarContributor: String? = null,
    @field:Json(name = "quota")
    val quota: Quota? = null
) : FavoriteSavable {
    // String templates print null literally: firstName null and lastName "Doe" gives "null Doe",
    // and both null gives "null null".
    val fullname: String
        get() = "$firstName $lastName"
    // Uses the server id, so two Expert objects with the same id count as the same favorite.
    override val favoriteId: Long
        get() = id
    override val favoriteKind: FavoriteKind
        get() = FavoriteKind.KindExpert
    // Empty strings are treated like null. City "Paris" and country "France" give "Paris, France";
    // a blank city with "France" gives "France"; both blank gives null.
    val area: String?
        get() = if (city.isNullOrEmpty() && country.isNullOrEmpty()) null
        else if (city.isNullOrEmpty()) country
        else if (country.isNullOrEmpty()) city
        else "$city, $country"
}
