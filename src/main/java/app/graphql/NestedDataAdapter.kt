/*
 * Reads each criteria list item as an object through NestedDataMapper.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.internal.ResponseReader

val NestedDataAdapter: (ResponseReader.ListItemReader) -> GetOppDetailsQuery.Opportunity_criterium = { reader ->
    reader.readObject(NestedDataMapper)
}
