package com.nortetra.androidfor9a.models

import ae.b_2
import android.net.Uri
import androidx.annotation.Keep

@Keep
class User {

    @field:b_2("first_name")
    internal var firstName: String = ""
    @field:b_2("rating")
    internal var rating: Int = 0
        private set
    @field:b_2("username")
    internal var userName: String = ""
    @field:b_2("last_name")
    internal var lastName: String = ""
    @field:b_2("email")
    internal var email: String = ""
    @field:b_2("id")
    internal var id: Int = 0
    @field:b_2("images")
    internal var images: ImagesClass = ImagesClass()
    @field:b_2("gender")
    internal var gender: String = ""
    @field:b_2("nationality")
    internal var nationality: Country = Country()
    @field:b_2("place_of_residence")
    internal var place_of_residence: Country = Country()
    @field:b_2("educational_level")
    internal var educational_level: IdTitle = IdTitle()
    @field:b_2("specialty")
    internal var specialty: IdTitle = IdTitle()
    @field:b_2("age")
    internal var age: Int = 0
    @field:b_2("has_image")
    internal var hasImage: Boolean = false
    var imgDecodableString: String = ""
    internal val fullName: String? = ""
    @field:b_2("is_rated")
    var is_rated: Boolean = false
    @field:b_2("value")
    var value: Int = 0
    @field:b_2("is_social_registration")
    internal var is_socialRegistration: Boolean = false
    @field:b_2("pic")
    internal var pic: String = ""
    @field:b_2("sm-pic")
    internal var smPic: String = ""
    @field:b_2("title")
    internal var headline: String = ""
    @field:b_2("original_image")
    internal var originalImage: String = ""

    internal var image: Uri? = null
        private set
}
