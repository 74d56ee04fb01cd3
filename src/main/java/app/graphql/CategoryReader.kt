/*
 * Builds a JobListQuery.Place from one response object: a required __typename, an id read as a
 * custom scalar and cast to String, and an optional name.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

object CategoryReader : (ResponseReader) -> JobListQuery.Place {
  override operator fun invoke(reader: ResponseReader): JobListQuery.Place {
    val fields = JobListQuery.Place.FIELDS

    val typename: String = reader.readString(fields[0])!!
    val value: Any = reader.readCustomType(fields[1] as ResponseField.CustomTypeField)!!
    val id = value as String
    val name = reader.readString(fields[2])
    return JobListQuery.Place(
        typename = typename,
        id = id,
        name = name
    )
  }
}
