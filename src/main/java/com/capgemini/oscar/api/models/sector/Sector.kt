/*
 * Holds one sector as read from and written to JSON through Moshi, and as passed between Android
 * components through a Parcel. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.capgemini.oscar.api.models.sector

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sector(
    @Json(name = "id") val id: Long,
    @Json(name = "name") var name: String,
    @Json(name = "acronym") var acronym: String?,
    @Json(name = "isMain") var isMain: Boolean = false,
    @Json(name = "isSelected") var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order. A null name or acronym comes back as an empty
     * string, and any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Returns null when the id is -1, and otherwise returns this same instance.
     */
    fun isNullOfFake(): Sector? {
        return if(this.id == -1L) null else this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(acronym)
        parcel.writeByte(if (isMain) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sector> {
        override fun createFromParcel(parcel: Parcel): Sector {
            return Sector(parcel)
        }

        override fun newArray(size: Int): Array<Sector?> {
            return arrayOfNulls(size)
        }
    }
}
