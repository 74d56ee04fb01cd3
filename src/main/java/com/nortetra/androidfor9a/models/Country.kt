/*
 * Represents a country that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor cover the same seven fields in one shared
 * order, and CREATOR lets the platform rebuild instances from that stream. toString picks name, or
 * title when name is empty, so the object can be shown directly in lists.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Country : Parcelable {

    @SerializedName("code")
    var code = ""

    @SerializedName("phone_key_code")
    var phone_code = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("image")
    var image = ""

    @SerializedName("id")
    var id = 0

    @SerializedName("count")
    var count = 0


    constructor()

    /**
     * The read order title, name, code, phone_code, id, count, image must stay identical to
     * writeToParcel. Adding a field means adding it at the same position in both.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString().toString()
        name = parcel.readString().toString()
        code = parcel.readString().toString()
        phone_code = parcel.readString().toString()
        id = parcel.readInt()
        count = parcel.readInt()
        image = parcel.readString().toString()
    }

    /**
     * The phone_key argument is stored in phone_code, which maps to the "phone_key_code" JSON key.
     */
    constructor(
        title: String,
        name: String,
        id: Int,
        count: Int,
        image: String,
        code: String,
        phone_key: String
    ) : this() {
        this.title = title
        this.name = name
        this.code = code
        this.id = id
        this.phone_code = phone_key
        this.count = count
        this.image = image

    }


    /**
     * For example, name "" with title "France" returns "France".
     */
    override fun toString(): String {
        return if (name.isEmpty()) title else name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(name)
        dest.writeString(code)
        dest.writeString(phone_code)
        dest.writeInt(id)
        dest.writeInt(count)
        dest.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR = CountryCreator()
    }

    class CountryCreator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }
}
