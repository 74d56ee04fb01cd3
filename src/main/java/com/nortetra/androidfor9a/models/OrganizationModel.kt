/*
 * Wraps the response's result object; it is read-only, so its value comes from parsing or stays
 * empty.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OrganizationModel {
    @SerializedName("result")
    internal val organizationItem = OrganizationItem()
}
