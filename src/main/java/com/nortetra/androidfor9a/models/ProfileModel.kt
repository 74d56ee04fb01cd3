package com.nortetra.androidfor9a.models

import ae.b_2
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.nortetra.androidfor9a.profile.models.SocialModel

/**
 * Profile fields are vals with defaults, so they are only populated through the key mapping, not
 * by Kotlin code.
 */
@Keep
class ProfileModel() : Parcelable {

    @b_2("id")
    internal val id: Int = 0
    @b_2("first_name")
    internal val firstName: String = ""
    @b_2("last_name")
    internal val lastName: String = ""
    @b_2("email")
    internal val email: String = ""
    @b_2("phone")
    internal val phone: String = ""
    @b_2("title")
    internal val headline: String = ""
    @b_2("status")
    internal val status: Int = 0
    @b_2("birthday")
    internal val birthday: Int = 0
    @b_2("gender")
    internal val gender: String = ""
    @b_2("educational_level")
    internal val educationalLevel = IdTitle()
    @b_2("specialty")
    internal val specialty  = IdTitle()
    @b_2("images")
    internal val image = ImagesClass()
    @b_2("nationality")
    internal val nationality = Country()
    @b_2("place_of_residence")
    internal val placeOfResidence = Country()
    @b_2("city")
    internal val city  = CodeModel()
    /**
     * stats is the only nullable nested object, so callers must null-check it.
     */
    @b_2("stats")
    internal val stats : Stats? = null

    @b_2("topics")
    internal val topics : List<WizardModel> = emptyList()

    @b_2("social")
    internal val social : ArrayList<SocialModel> = ArrayList()

    // The parcel contents are not read back; the model keeps its defaults.
    constructor(parcel: Parcel) : this()

    /**
     * Only the scalar fields are written. The nested objects, stats, topics and social are not
     * written.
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

    /**
     * createFromParcel delegates to the parcel constructor, so every restored instance holds
     * default values.
     */
    companion object CREATOR : Parcelable.Creator<ProfileModel> {
        override fun createFromParcel(parcel: Parcel): ProfileModel {
            return ProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
