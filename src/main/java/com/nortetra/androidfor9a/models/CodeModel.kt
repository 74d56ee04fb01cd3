/*
 * Holds an id with a name and a title, filled by Gson or by the three-argument constructor.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class CodeModel {

    @SerializedName("name")
    var name = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("id")
    var id = 0

    /**
     * Prefers name and falls back to title, so name "" with title "Math" gives "Math".
     */
    override fun toString(): String {
        return if (name.isNotEmpty()) name else title
    }

    constructor()

    constructor(id: Int, name: String, title: String) {
        this.name = name
        this.title = title
        this.id = id
    }


}
