package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


/**
 * Builds a page of opportunities for GetPersonalOppListQuery. Both __typename and the data list are
 * required here and are forced non-null.
 */
object OpportunitiesMapper : (ResponseReader) -> GetPersonalOppListQuery.Opportunities {
    override fun invoke(reader: ResponseReader): GetPersonalOppListQuery.Opportunities {
        return GetPersonalOppListQuery.Opportunities(
            typename = reader.readString(GetPersonalOppListQuery.Opportunities.FIELDS[0])!!,
            data = reader.readList(GetPersonalOppListQuery.Opportunities.FIELDS[1], PageResultAdapter)!!.map {
                // Null items in the list are not skipped; one null entry makes the whole mapping
                // throw.
                it!!
            }
        )
    }
}
