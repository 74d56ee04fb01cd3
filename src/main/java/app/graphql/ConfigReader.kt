package app.graphql

import graphql.ResponseField
import io.ResponseReader

/**
 * Builds a GetOppOfOrgQuery.Opportunity from FIELDS by index; the argument order must follow
 * FIELDS.
 */
object ConfigReader : Function1<ResponseReader, GetOppOfOrgQuery.Opportunity> {
    override fun invoke(reader: ResponseReader): GetOppOfOrgQuery.Opportunity {
        // Only __typename throws when absent; nested category, image and country are delegated to
        // their own readers and may be null.
        return GetOppOfOrgQuery.Opportunity(
            __typename = reader.readString(GetOppOfOrgQuery.Opportunity.FIELDS[0])!!, 
            id = reader.readCustomType(GetOppOfOrgQuery.Opportunity.FIELDS[1] as ResponseField.CustomType), 
            noDeadline = reader.readBoolean(GetOppOfOrgQuery.Opportunity.FIELDS[2]), 
            isPinned = reader.readBoolean(GetOppOfOrgQuery.Opportunity.FIELDS[3]), 
            url = reader.readString(GetOppOfOrgQuery.Opportunity.FIELDS[4]), 
            title = reader.readString(GetOppOfOrgQuery.Opportunity.FIELDS[5]), 
            closed = reader.readBoolean(GetOppOfOrgQuery.Opportunity.FIELDS[6]), 
            category = reader.readObject(GetOppOfOrgQuery.Opportunity.FIELDS[7], ItemReader2), 
            deadline = reader.readString(GetOppOfOrgQuery.Opportunity.FIELDS[8]), 
            image = reader.readObject(GetOppOfOrgQuery.Opportunity.FIELDS[9], NameReader), 
            country = reader.readObject(GetOppOfOrgQuery.Opportunity.FIELDS[10], ListItemReader))
    }
}
