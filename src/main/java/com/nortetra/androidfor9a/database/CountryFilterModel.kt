/*
 * A country entry used in filters that Gson fills from JSON keys and that can be passed as a
 * Parcelable. type_model has no SerializedName, so Gson matches it by its field name.
 * writeToParcel and the Parcel constructor must use the same field order, and that order differs
 * from the order of the constructor's parameters.
 */
package com.nortetra.androidfor9a.database

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CountryFilterModel(
    @SerializedName("title") var name: String,
    @SerializedName("id") var id: Int,
    @SerializedName("code") var code: String,
    var type_model: String,


    @SerializedName("phone_key_code") var phone_key: String,
    @SerializedName("count") var count: Int,
    @SerializedName("image") var image: String,
    @SerializedName("url") var url: String
):Parcelable {

    override fun toString(): String {return name }

    override fun describeContents(): Int { return 0 }

    /**
     * The order is name, code, id, type_model, phone_key, count, image, url, and reading depends
     * on exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(code)
        dest.writeInt(id)
        dest.writeString(type_model)
        dest.writeString(phone_key)
        dest.writeInt(count)
        dest.writeString(image)
        dest.writeString(url)
    }

    /**
     * Starts from blank placeholder values, then overwrites each field in write order; if a string
     * read is null, the template turns it into the text "null".
     */
    constructor(parcel:Parcel):this("",0,"","",
        "",0,"",""){
        name = "${parcel.readString()}"
        code = "${parcel.readString()}"
        id = parcel.readInt()
        type_model = "${parcel.readString()}"
        phone_key = "${parcel.readString()}"
        count = parcel.readInt()
        image = "${parcel.readString()}"
        url = "${parcel.readString()}"
    }

    class CountryFilterModelCreator: Parcelable.Creator<CountryFilterModel> {
        override fun createFromParcel(parcel: Parcel): CountryFilterModel { return CountryFilterModel(parcel) }
        override fun newArray(size: Int): Array<CountryFilterModel?> { return arrayOfNulls(size) }}
    companion object {@JvmField val CREATOR = CountryFilterModelCreator()}
}
