/*
 * A country record that Gson parses from JSON and that is passed between components as a
 * Parcelable; toString returns the title, so the object can be shown directly wherever text is
 * built from toString.
 */
package com.nortetra.androidfor9a.database

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CountryModel(
    @SerializedName("title") var title: String,
    @SerializedName("id") var id: Int,
    @SerializedName("count") var count: Int,
    @SerializedName("code") var code: String,
    var type_model: String,
    @SerializedName("phone_key_code") var phone_key: String,
):Parcelable {

    override fun toString(): String {return title }

    override fun describeContents(): Int { return 0 }

    /**
     * The field order here is title, code, id, type_model, phone_key, count; the Parcel
     * constructor must read in this same order, not in parameter order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(code)
        dest.writeInt(id)
        dest.writeString(type_model)
        dest.writeString(phone_key)
        dest.writeInt(count)
    }

    /**
     * Every placeholder is replaced by a value from the Parcel; a null string read becomes "null"
     * through the template.
     */
    constructor(parcel:Parcel):this("",0,0,""," ",""){
        title = "${parcel.readString()}"
        code = "${parcel.readString()}"
        id = parcel.readInt()
        type_model = "${parcel.readString()}"
        phone_key = "${parcel.readString()}"
        count = parcel.readInt()
    }

    class CountryModelCreator: Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel { return CountryModel(parcel) }
        override fun newArray(size: Int): Array<CountryModel?> { return arrayOfNulls(size) }}
    companion object {@JvmField val CREATOR = CountryModelCreator()}
}
