/*
 * Holds a numeric status and a list of SelectModel entries, read from the "status" and "data"
 * keys.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Guest Models
 */
@Keep
class GuestMainModel {
    @SerializedName("status")
    internal var status = 0
    @SerializedName("data")
    internal var data = ArrayList<SelectModel>()
}
