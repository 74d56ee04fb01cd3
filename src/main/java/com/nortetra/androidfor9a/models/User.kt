/*
 * Account model filled by Gson: each annotated field takes the JSON key named in its
 * SerializedName, which may differ from the Kotlin name. The defaults (empty strings, zero, false,
 * empty nested objects) stay in place when a key is absent, because Gson builds the object through
 * the no-arg constructor. Keep holds the class and its members through code shrinking, so the
 * reflective field lookup still finds them.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import android.net.Uri
import androidx.annotation.Keep

@Keep
class User {

    @field:SerializedName("first_name")
    internal var firstName: String = ""
    @field:SerializedName("rating")
    internal var rating: Int = 0
        /**
         * The private setter limits only Kotlin callers, and Gson still writes the field by
         * reflection.
         */
        private set
    @field:SerializedName("username")
    internal var userName: String = ""
    @field:SerializedName("last_name")
    internal var lastName: String = ""
    @field:SerializedName("email")
    internal var email: String = ""
    @field:SerializedName("id")
    internal var id: Int = 0
    @field:SerializedName("images")
    internal var images: ImagesClass = ImagesClass()
    @field:SerializedName("gender")
    internal var gender: String = ""
    @field:SerializedName("nationality")
    internal var nationality: Country = Country()
    @field:SerializedName("place_of_residence")
    internal var place_of_residence: Country = Country()
    @field:SerializedName("educational_level")
    internal var educational_level: IdTitle = IdTitle()
    @field:SerializedName("specialty")
    internal var specialty: IdTitle = IdTitle()
    @field:SerializedName("age")
    internal var age: Int = 0
    @field:SerializedName("has_image")
    internal var hasImage: Boolean = false
    /**
     * With no SerializedName, Gson matches this field by its own name, imgDecodableString.
     */
    var imgDecodableString: String = ""
    internal val fullName: String? = ""
    @field:SerializedName("is_rated")
    var is_rated: Boolean = false
    @field:SerializedName("value")
    var value: Int = 0
    @field:SerializedName("is_social_registration")
    internal var is_socialRegistration: Boolean = false
    @field:SerializedName("pic")
    internal var pic: String = ""
    /**
     * The key contains a hyphen, which a Kotlin name cannot, so it is mapped onto smPic.
     */
    @field:SerializedName("sm-pic")
    internal var smPic: String = ""
    /**
     * The JSON title lands in headline, not in a field named title.
     */
    @field:SerializedName("title")
    internal var headline: String = ""
    @field:SerializedName("original_image")
    internal var originalImage: String = ""

    internal var image: Uri? = null
        private set
}
