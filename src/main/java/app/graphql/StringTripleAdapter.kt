/*
 * Reads an OpportunitiesQuery.Image from three strings in FIELDS order. !! makes a missing first
 * string throw, and the second and third pass through as read, null included.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object StringTripleAdapter : (ResponseReader) -> OpportunitiesQuery.Image {
    override fun invoke(reader: ResponseReader): OpportunitiesQuery.Image {
         return OpportunitiesQuery.Image(
              reader.readString(OpportunitiesQuery.Image.FIELDS[0])!!,
              reader.readString(OpportunitiesQuery.Image.FIELDS[1]),
              reader.readString(OpportunitiesQuery.Image.FIELDS[2])
         )
    }
}
