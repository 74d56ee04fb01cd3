package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class Message {
    /**
     * Holds the JSON "code", "status" and "message" keys. The defaults are zero and empty.
     */
    @b_2("code")
    var code: Int = 0

    @b_2("status")
    var status: Int = 0

    @b_2("message")
    var message: String = ""

}
