/*
 * Builds a JobListQuery.Country2 from field 0, a non-null string, and field 1, read by
 * CategoryReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val ResponseDeserializer = { reader: ResponseReader ->
    JobListQuery.Country2(
        reader.readString(JobListQuery.Country2.FIELDS[0])!!, reader.readObject(JobListQuery.Country2.FIELDS[1], CategoryReader)
    )
}
