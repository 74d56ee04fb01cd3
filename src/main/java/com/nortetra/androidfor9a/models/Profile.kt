/*
 * Response envelope around a nullable ProfileModel, with a status code and message, that can be
 * passed through an Android Parcel. The Parcel constructor must read status, result and message in
 * the same order writeToParcel writes them, so the two change together.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Profile() : Parcelable {

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("result")
    var result: ProfileModel? = null

    @SerializedName("message")
    var message: String = ""

    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        // Passing the ProfileModel class loader lets the framework locate the nested CREATOR. A
        // null result written by writeParcelable reads back as null.
        result = parcel.readParcelable(ProfileModel::class.java.classLoader)
        // readString is nullable, and Kotlin's toString would turn a null into the text "null".
        message = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeParcelable(result, flags)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
