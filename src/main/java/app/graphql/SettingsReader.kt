/*
 * Builds a full GetOppDetailsQuery.Opportunity from one response object by reading eighteen fields
 * by index, FIELDS[0] through FIELDS[17]. Nested objects and lists are delegated to other readers:
 * LocalizedFieldMapper for image, EntryReader for country, NestedDataAdapter, GroupResultReader
 * and NamedFieldReader for the three lists, ValueReader for category and JobItemReader for
 * organization.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.search.filter.LinkType

/**
 * Builds an GetOppDetailsQuery.Opportunity from one response object, reading each field by its index
 * in FIELDS, so the order here must match FIELDS.
 */
object SettingsReader : Function1<ResponseReader, GetOppDetailsQuery.Opportunity> {
    /**
     * Every field except __typename may be null, and a null __typename throws
     * NullPointerException. action_type is converted to LinkType only when the string is present,
     * so a missing value stays null rather than becoming UNKNOWN__.
     */
    override fun invoke(reader: ResponseReader): GetOppDetailsQuery.Opportunity {
        // Each list may be null as a whole, but map { it!! } turns any null element into a
        // NullPointerException, and an empty list stays empty. closing_date is read as an int and
        // deadline as a string from separate fields.
        return GetOppDetailsQuery.Opportunity(
            __typename = reader.readString(GetOppDetailsQuery.Opportunity.FIELDS[0])!!,
            id = reader.readCustomType(GetOppDetailsQuery.Opportunity.FIELDS[1] as ResponseField.CustomTypeField),
            title = reader.readString(GetOppDetailsQuery.Opportunity.FIELDS[2]),
            image = reader.readObject(GetOppDetailsQuery.Opportunity.FIELDS[3], LocalizedFieldMapper),
            // unrecognised raw values fall back to LinkType.UNKNOWN__
            action_type = reader.readString(GetOppDetailsQuery.Opportunity.FIELDS[4])?.let { LinkType.safeValueOf(it) },
            has_applied = reader.readBoolean(GetOppDetailsQuery.Opportunity.FIELDS[5]),
            country = reader.readObject(GetOppDetailsQuery.Opportunity.FIELDS[6], EntryReader),
            opportunity_criteria = reader.readList(GetOppDetailsQuery.Opportunity.FIELDS[7], NestedDataAdapter)?.map { it!! },
            applicant_criteria = reader.readList<GetOppDetailsQuery.Applicant_criterium>(GetOppDetailsQuery.Opportunity.FIELDS[8], GroupResultReader)?.map { it!! },
            closing_date = reader.readInt(GetOppDetailsQuery.Opportunity.FIELDS[9]),
            no_deadline = reader.readBoolean(GetOppDetailsQuery.Opportunity.FIELDS[10]),
            closed = reader.readBoolean(GetOppDetailsQuery.Opportunity.FIELDS[11]),
            deadline = reader.readString(GetOppDetailsQuery.Opportunity.FIELDS[12]),
            is_pinned = reader.readBoolean(GetOppDetailsQuery.Opportunity.FIELDS[13]),
            url = reader.readString(GetOppDetailsQuery.Opportunity.FIELDS[14]),
            descriptions = reader.readList<GetOppDetailsQuery.Description>(GetOppDetailsQuery.Opportunity.FIELDS[15], NamedFieldReader)?.map { it!! },
            category = reader.readObject(GetOppDetailsQuery.Opportunity.FIELDS[16], ValueReader),
            organization = reader.readObject(GetOppDetailsQuery.Opportunity.FIELDS[17], JobItemReader))
    }
}
