package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class ValidateEmailResponse {
    @field:b_2("user")
    internal var user: User = User()
    @field:b_2("status")
    internal var status: Int = 0
    @field:b_2("login")
    internal var login: Int = 0
}
