package app.graphql

import app.graphql.runtime.ResponseReader
import app.mapping.ResponseField

object JobDataAdapter : (ResponseReader) -> OpportunitiesQuery.Opportunity {
     override fun invoke(reader: ResponseReader): OpportunitiesQuery.Opportunity {
          // Arguments follow FIELDS index order, so FIELDS and this constructor must change
          // together.
          return OpportunitiesQuery.Opportunity(
               reader.readString(OpportunitiesQuery.Opportunity.FIELDS[0])!!,
               reader.readCustomType<String>(OpportunitiesQuery.Opportunity.FIELDS[1] as ResponseField.CustomTypeField),
               reader.readBoolean(OpportunitiesQuery.Opportunity.FIELDS[2]),
               reader.readString(OpportunitiesQuery.Opportunity.FIELDS[3]),
               reader.readString(OpportunitiesQuery.Opportunity.FIELDS[4]),
               reader.readObject(OpportunitiesQuery.Opportunity.FIELDS[5], StatusReader),
               reader.readBoolean(OpportunitiesQuery.Opportunity.FIELDS[6]),
               reader.readBoolean(OpportunitiesQuery.Opportunity.FIELDS[7]),
               reader.readString(OpportunitiesQuery.Opportunity.FIELDS[8]),
               reader.readObject(OpportunitiesQuery.Opportunity.FIELDS[9], StringTripleAdapter),
               reader.readObject(OpportunitiesQuery.Opportunity.FIELDS[10], NodeReader)
          )
     }
}
