/*
 * Email-validation reply holding a nested User and integer status and login codes, each left at
 * its default when the JSON omits it.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ValidateEmailResponse {
    @field:SerializedName("user")
    internal var user: User = User()
    @field:SerializedName("status")
    internal var status: Int = 0
    @field:SerializedName("login")
    internal var login: Int = 0
}
