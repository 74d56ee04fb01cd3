package com.nortetra.androidfor9a.models

import ae.b_2
import androidx.annotation.Keep

@Keep
class OpportunityInformation {
    /**
     * Every list starts empty, so it is never null when its key is missing.
     */
    @b_2("opportunity_targets")
    internal val opportunityTargets: ArrayList<IdTitle> = arrayListOf()

    @b_2("funding")
    internal val funding: IdTitle = IdTitle()

    @b_2("funding_coverage")
    internal val fundingCoverage: ArrayList<IdTitle> = arrayListOf()

    /**
     * A plain string, unlike the other fields, which use IdTitle.
     */
    @b_2("opportunity_place")
    internal val opportunityPlace: String = ""

    @b_2("required_documents")
    internal val requiredDocuments: ArrayList<IdTitle> = arrayListOf()
}
