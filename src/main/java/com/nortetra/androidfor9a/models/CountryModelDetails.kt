/*
 * A smaller country record with a code, a phone key and a title. Gson fills it from JSON, and
 * Android passes it between components as a Parcelable through CREATOR.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CountryModelDetails : Parcelable {

    @SerializedName("code")
    var code = ""


    @SerializedName("phone_key_code")
    var phone_code = ""

    /**
     * The JSON key "title" lands in name, which toString returns.
     */
    @SerializedName("title")
    var name = ""


    constructor()

    /**
     * Reads code, phone_code and name in the order writeToParcel writes them. Both must stay in
     * step for a parcel to round-trip correctly.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString().toString()
        phone_code = parcel.readString().toString()
        name = parcel.readString().toString()
    }

    override fun toString(): String {
        return name

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(phone_code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CountryModelDetailsCreator()
    }

    class CountryModelDetailsCreator : Parcelable.Creator<CountryModelDetails> {
        override fun createFromParcel(parcel: Parcel): CountryModelDetails {
            return CountryModelDetails(parcel)
        }

        override fun newArray(size: Int): Array<CountryModelDetails?> {
            return arrayOfNulls(size)
        }
    }
}
