package app.graphql

import app.graphql.runtime.ListItemReader

object JobResultAdapter : (ListItemReader) -> OpportunitiesQuery.Opportunity {
     override fun invoke(reader: ListItemReader): OpportunitiesQuery.Opportunity {
          // Unlike the other list adapters, this one does not assert non-null, so a null element
          // comes back as whatever readObject returns.
          return reader.readObject(JobDataAdapter)
     }
}
