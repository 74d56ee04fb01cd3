/*
 * Holds an id with a title and a name, filled from JSON by Gson and passed between Android
 * components as a Parcelable. Only id, title and name go into the parcel, written and read in that
 * same order, so url and icon come back empty after a round trip.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class IdTitle() : Parcelable {
    @SerializedName("title")
    internal var title: String = ""

    @SerializedName("name")
    internal var name: String = ""

    @SerializedName("url")
    internal var url: String = ""

    @SerializedName("icon")
    internal var icon: String = ""

    @SerializedName("id")
    internal var id: Int = 0


    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null string in the parcel becomes the text "null" through toString().
        title = parcel.readString().toString()
        name = parcel.readString().toString()

    }

    constructor(id: Int, title: String, name: String) : this() {
        this.id = id
        this.title = title
        this.name = name
    }

    override fun toString(): String {
        // Falls back to name when title is empty: title "" and name "Math" gives "Math".
        return if (title.isNotEmpty()) title else name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdTitle> {
        override fun createFromParcel(parcel: Parcel): IdTitle {
            return IdTitle(parcel)
        }

        override fun newArray(size: Int): Array<IdTitle?> {
            return arrayOfNulls(size)
        }
    }
}
