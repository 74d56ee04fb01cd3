package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class OrganizationModel {
    /**
     * The page sits under the "result" key; it defaults to an empty OrganizationItem.
     */
    @b_2("result")
    internal val organizationItem = OrganizationItem()
}
