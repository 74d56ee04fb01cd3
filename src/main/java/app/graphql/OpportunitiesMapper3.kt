/*
 * Builds the Opportunities wrapper from a required __typename and the data list, whose elements
 * are read through PlaceAdapter; a null list or a null element throws NullPointerException.
 */
package app.graphql

import app.graphql.OpportunitiesQuery2.Opportunities
import com.apollographql.apollo.api.internal.ResponseReader

object OpportunitiesMapper3 : (ResponseReader) -> Opportunities {
    override fun invoke(reader: ResponseReader) = Opportunities(
            reader.readString(Opportunities.FIELDS[0])!!,
            reader.readList(Opportunities.FIELDS[1], PlaceAdapter)!!.map {
                it!!
            }
    )
}
