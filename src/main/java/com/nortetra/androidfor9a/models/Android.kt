/*
 * Gson-mapped holder whose one field reads an Update from the android key.
 */
package com.nortetra.androidfor9a.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Android {

    @SerializedName("android")
    var android: Update = Update()
}
