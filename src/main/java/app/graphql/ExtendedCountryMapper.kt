/*
 * Builds an OpportunitiesQuery2.Opportunity from a response object by reading FIELDS by index,
 * handing the nested objects at indexes 2 and 4 to CategoryMapper3 and SimplePlaceMapper.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The readCustomType call needs FIELDS[1] to be a CustomTypeField; an entry of any other kind
 * there makes the cast throw ClassCastException.
 */
val ExtendedCountryMapper: (ResponseReader) -> OpportunitiesQuery2.Opportunity = { reader ->
    val fields = OpportunitiesQuery2.Opportunity.FIELDS
    OpportunitiesQuery2.Opportunity(
        reader.readString(fields[0])!!,
        reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField),
        reader.readObject(fields[2], CategoryMapper3),
        reader.readString(fields[3]),
        reader.readObject(fields[4], SimplePlaceMapper)
    )
}
