/*
 * Builds an OpportunitiesQuery2.Image from three strings read by FIELDS index; only the first one
 * must be non-null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val SimplePlaceMapper: (ResponseReader) -> OpportunitiesQuery2.Image = { reader ->
    val fields = OpportunitiesQuery2.Image.FIELDS
    OpportunitiesQuery2.Image(
        reader.readString(fields[0])!!,
        reader.readString(fields[1]),
        reader.readString(fields[2])
    )
}
