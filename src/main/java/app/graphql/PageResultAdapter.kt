package app.graphql

import app.graphql.runtime.ListItemReader

object PageResultAdapter : (ListItemReader) -> GetPersonalOppListQuery.Opportunity {
     override fun invoke(reader: ListItemReader): GetPersonalOppListQuery.Opportunity {
          // A null list element throws here, so every item in the list is taken to be a non-null
          // object.
          return reader.readObject(OrganizationDetailsReader)!!
     }
}
