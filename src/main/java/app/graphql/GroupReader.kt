package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps one applicant criterion; only __typename is required, and the nested fields list is read
 * per element by CountryListMapper.
 */
object GroupReader : Function1<ResponseReader, GetOppDetailsQuery.Applicant_criterium> {
    override fun invoke(reader: ResponseReader): GetOppDetailsQuery.Applicant_criterium {
        return GetOppDetailsQuery.Applicant_criterium(
            __typename = reader.readString(GetOppDetailsQuery.Applicant_criterium.FIELDS[0])!!,
            icon = reader.readString(GetOppDetailsQuery.Applicant_criterium.FIELDS[1]),
            label = reader.readString(GetOppDetailsQuery.Applicant_criterium.FIELDS[2]),
            value = reader.readList<String>(GetOppDetailsQuery.Applicant_criterium.FIELDS[3], CountryListMapper))
    }
}
