/*
 * Gson model of a user profile, with nested education, specialty, images, nationality, residence,
 * city, stats, topics and social data. Every property is read-only in Kotlin, so its value comes
 * from parsing or stays at its initializer. Only stats can be null. The class implements
 * Parcelable, but only its scalar fields are written to the parcel.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.nortetra.androidfor9a.profile.models.SocialModel

@Keep
class ProfileModel() : Parcelable {

    @SerializedName("id")
    internal val id: Int = 0
    @SerializedName("first_name")
    internal val firstName: String = ""
    @SerializedName("last_name")
    internal val lastName: String = ""
    @SerializedName("email")
    internal val email: String = ""
    @SerializedName("phone")
    internal val phone: String = ""
    /**
     * The JSON title key is exposed under the name headline.
     */
    @SerializedName("title")
    internal val headline: String = ""
    @SerializedName("status")
    internal val status: Int = 0
    @SerializedName("birthday")
    internal val birthday: Int = 0
    @SerializedName("gender")
    internal val gender: String = ""
    @SerializedName("educational_level")
    internal val educationalLevel = IdTitle()
    @SerializedName("specialty")
    internal val specialty  = IdTitle()
    @SerializedName("images")
    internal val image = ImagesClass()
    @SerializedName("nationality")
    internal val nationality = Country()
    @SerializedName("place_of_residence")
    internal val placeOfResidence = Country()
    @SerializedName("city")
    internal val city  = CodeModel()
    /**
     * This is the only nullable nested object, so callers must handle a profile with no stats.
     */
    @SerializedName("stats")
    internal val stats : Stats? = null

    @SerializedName("topics")
    internal val topics : List<WizardModel> = emptyList()

    @SerializedName("social")
    internal val social : ArrayList<SocialModel> = ArrayList()

    // The parcel contents are not read back; the model keeps its defaults.
    constructor(parcel: Parcel) : this()

    /**
     * Writes nine scalar values in order: id, first name, last name, email, phone, headline,
     * status, birthday, gender. The nested objects, topics and social are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(headline)
        dest.writeInt(status)
        dest.writeInt(birthday)
        dest.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileModel> {
        override fun createFromParcel(parcel: Parcel): ProfileModel {
            return ProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
