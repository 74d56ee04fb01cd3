package app.graphql

import graphql.ResponseField
import io.ResponseReader
import app.search.filter.LinkType

/**
 * Builds an OppDetailsQuery.Opportunity from one response object, reading each field by its index
 * in FIELDS, so the order here must match FIELDS.
 */
object SettingsReader : Function1<ResponseReader, OppDetailsQuery.Opportunity> {
    override fun invoke(reader: ResponseReader): OppDetailsQuery.Opportunity {
        // Only __typename is forced with !!, so a missing typename throws; every other field stays
        // nullable and a missing value becomes null.
        return OppDetailsQuery.Opportunity(
            __typename = reader.readString(OppDetailsQuery.Opportunity.FIELDS[0])!!, 
            title = reader.readCustomType(OppDetailsQuery.Opportunity.FIELDS[1] as ResponseField.CustomType), 
            slug = reader.readString(OppDetailsQuery.Opportunity.FIELDS[2]), 
            image = reader.readObject(OppDetailsQuery.Opportunity.FIELDS[3], LocalizedFieldMapper), 
            // unrecognised raw values fall back to LinkType.UNKNOWN__
            linkType = reader.readString(OppDetailsQuery.Opportunity.FIELDS[4])?.let { LinkType.safeValueOf(it) }, 
            hasApplied = reader.readBoolean(OppDetailsQuery.Opportunity.FIELDS[5]), 
            country = reader.readObject(OppDetailsQuery.Opportunity.FIELDS[6], EntryReader), 
            categories = reader.readList(OppDetailsQuery.Opportunity.FIELDS[7], NestedDataAdapter), 
            applicantCriteria = reader.readList<OppDetailsQuery.ApplicantCriterion>(OppDetailsQuery.Opportunity.FIELDS[8], GroupResultReader), 
            deadline = reader.readInt(OppDetailsQuery.Opportunity.FIELDS[9]), 
            closed = reader.readBoolean(OppDetailsQuery.Opportunity.FIELDS[10]), 
            noDeadline = reader.readBoolean(OppDetailsQuery.Opportunity.FIELDS[11]), 
            url = reader.readString(OppDetailsQuery.Opportunity.FIELDS[12]), 
            isPinned = reader.readBoolean(OppDetailsQuery.Opportunity.FIELDS[13]), 
            actionType = reader.readString(OppDetailsQuery.Opportunity.FIELDS[14]), 
            place = reader.readList<OppDetailsQuery.Place>(OppDetailsQuery.Opportunity.FIELDS[15], NamedFieldReader), 
            category = reader.readObject(OppDetailsQuery.Opportunity.FIELDS[16], ValueReader), 
            organization = reader.readObject(OppDetailsQuery.Opportunity.FIELDS[17], JobItemReader))
    }
}
