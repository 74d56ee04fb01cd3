package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class NotificationContent {
    /**
     * Each content kind is its own key. The ones absent from the JSON stay as empty ContentModel
     * defaults.
     */
    @b_2("opportunity")
    internal var opportunity: ContentModel = ContentModel()
    @b_2("learn")
    internal var learn: ContentModel = ContentModel()
    @b_2("organization")
    internal var organization: ContentModel = ContentModel()
    @b_2("specialty")
    internal var specialty: ContentModel = ContentModel()
    @b_2("career")
    internal var career: ContentModel = ContentModel()
    @b_2("job")
    internal var job: ContentModel = ContentModel()
    @b_2("url")
    var url: String = ""
}
