/*
 * Gson model of what a notification points at: one ContentModel for each kind, opportunity, learn,
 * organization, specialty, career and job, plus a url. Each starts as an empty ContentModel, so
 * reading a kind the JSON left out gives defaults, not null.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class NotificationContent {
    @SerializedName("opportunity")
    internal var opportunity: ContentModel = ContentModel()
    @SerializedName("learn")
    internal var learn: ContentModel = ContentModel()
    @SerializedName("organization")
    internal var organization: ContentModel = ContentModel()
    @SerializedName("specialty")
    internal var specialty: ContentModel = ContentModel()
    @SerializedName("career")
    internal var career: ContentModel = ContentModel()
    @SerializedName("job")
    internal var job: ContentModel = ContentModel()
    @SerializedName("url")
    var url: String = ""
}
