/*
 * Builds a GetOppDetailsQuery.Opportunity_criterium by reading FIELDS by index; field 0 must be
 * non-null, and field 3 is a list read with ObjectReader.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.internal.ResponseReader

val NestedDataMapper: (ResponseReader) -> GetOppDetailsQuery.Opportunity_criterium = { reader ->
    val fields = GetOppDetailsQuery.Opportunity_criterium.FIELDS
    GetOppDetailsQuery.Opportunity_criterium(
        reader.readString(fields[0])!!,
        reader.readString(fields[1]),
        reader.readString(fields[2]),
        reader.readList(fields[3], ObjectReader)
    )
}
