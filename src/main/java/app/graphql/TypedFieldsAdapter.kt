/*
 * Builds a GetPersonalOppListQuery.Place from a ResponseReader by reading FIELDS 0 to 2: a string,
 * a custom scalar read as String, and an optional string.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object TypedFieldsAdapter : (Any?) -> GetPersonalOppListQuery.Place {
    override fun invoke(reader: Any?): GetPersonalOppListQuery.Place {
        reader as ResponseReader
        val place = reader.readString(GetPersonalOppListQuery.Place.FIELDS[0])!!
        // Unlike position in SimpleFieldsAdapter, this custom scalar is forced with !!, so a null
        // value throws NullPointerException.
        val position1 = reader.readCustomType<String>(GetPersonalOppListQuery.Place.FIELDS[1] as ResponseField.CustomTypeField)!!
        val str_inverse_contact_type_interest = reader.readString(GetPersonalOppListQuery.Place.FIELDS[2])
        return GetPersonalOppListQuery.Place(place, position1, str_inverse_contact_type_interest)
    }
}
