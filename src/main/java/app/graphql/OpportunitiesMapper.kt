package app.graphql

import s2.j_2

/**
 * Builds a page of opportunities for OpportunityListQuery. Both __typename and the data list are
 * required here and are forced non-null.
 */
object OpportunitiesMapper : (j_2) -> OpportunityListQuery.Opportunities {
    override fun invoke(reader: j_2): OpportunityListQuery.Opportunities {
        return OpportunityListQuery.Opportunities(
            __typename = reader.c(OpportunityListQuery.Opportunities.FIELDS[0])!!,
            data = reader.f(OpportunityListQuery.Opportunities.FIELDS[1], OpportunityListItemMapper)!!.map {
                // Null items in the list are not skipped; one null entry makes the whole mapping
                // throw.
                it!!
            }
        )
    }
}
