/*
 * Gson model of one titled section: header and sub-header text, a layout string, a user, a main
 * button and its list of ModelForYou items. Every field starts non-null, so a missing key leaves a
 * default object or an empty list.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class ItemsForYou {
    @SerializedName("header")
    internal val header: String = ""

    @SerializedName("sub_header")
    internal val sub_header: String = ""

    @SerializedName("layout")
    internal var layout: String = ""

    @SerializedName("user")
    internal var user: Author = Author()

    @SerializedName("main_button")
    internal val main_button: MainButton = MainButton()

    @SerializedName("items")
    internal val items = ArrayList<ModelForYou>()
}
