/*
 * Gson model of an item's opportunity details: IdTitle lists of targets, funding coverage and
 * required documents, one IdTitle for funding, and a place string. Lists start empty and funding
 * starts as a blank IdTitle, so missing keys yield defaults.
 */
package com.nortetra.androidfor9a.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OpportunityInformation {
    @SerializedName("opportunity_targets")
    internal val opportunityTargets: ArrayList<IdTitle> = arrayListOf()

    @SerializedName("funding")
    internal val funding: IdTitle = IdTitle()

    @SerializedName("funding_coverage")
    internal val fundingCoverage: ArrayList<IdTitle> = arrayListOf()

    @SerializedName("opportunity_place")
    internal val opportunityPlace: String = ""

    @SerializedName("required_documents")
    internal val requiredDocuments: ArrayList<IdTitle> = arrayListOf()
}
