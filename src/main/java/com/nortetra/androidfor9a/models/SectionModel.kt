/*
 * A section with an id, header and body. It can be built by Gson, by the three-argument
 * constructor, or from a Parcel. The Parcel constructor reads id, header and body in exactly the
 * order writeToParcel writes them.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SectionModel constructor() : Parcelable {

    /**
     * Anything that turns a section into a string gets only the header, never the id or body.
     */
    override fun toString(): String {
        return header
    }

    @SerializedName("id")
    var id = 0

    @SerializedName("header")
    var header: String = ""

    @SerializedName("body")
    var body = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(header)
        parcel.writeString(body)
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // readString is nullable, and toString would make a null read into the text "null".
        header = parcel.readString().toString()
        body = parcel.readString().toString()
    }

    constructor(id: Int, header: String, body: String) : this() {
        this.id = id
        this.header = header
        this.body = body
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionModel> {
        override fun createFromParcel(parcel: Parcel): SectionModel {
            return SectionModel(parcel)
        }

        override fun newArray(size: Int): Array<SectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
