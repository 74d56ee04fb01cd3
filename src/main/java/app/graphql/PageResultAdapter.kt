/*
 * Turns each list element into a GetPersonalOppListQuery.Opportunity by reading it as an object
 * with OrganizationDetailsReader, and !! throws on a null result.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PageResultAdapter : (ResponseReader.ListItemReader) -> GetPersonalOppListQuery.Opportunity {
     override fun invoke(reader: ResponseReader.ListItemReader): GetPersonalOppListQuery.Opportunity {
          return reader.readObject(OrganizationDetailsReader)!!
     }
}
