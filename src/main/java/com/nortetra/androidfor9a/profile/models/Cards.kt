/*
 * Gson model for one profile card: a header, an id, a type, an is_empty flag and its list of
 * ProfileData entries.
 */
package com.nortetra.androidfor9a.profile.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class Cards {
    @SerializedName("header")
    var header: String = ""

    @SerializedName("id")
    var id: Int = 0

    /**
     * Defaults to true, so a card whose JSON omits is_empty reads as empty.
     */
    @SerializedName("is_empty")
    var isEmpty: Boolean = true

    @SerializedName("type")
    var type: String = ""

    @SerializedName("data")
    var data: ArrayList<ProfileData> = arrayListOf()
}
