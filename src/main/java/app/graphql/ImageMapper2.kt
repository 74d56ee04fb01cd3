/*
 * Reads a GetPinnedListQuery.Image from one response object: __typename is required and enforced
 * with !!, while name and folder are optional strings that stay null when absent.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ImageMapper2 : ResponseFieldMapper<GetPinnedListQuery.Image> {
    override fun map(reader: ResponseReader): GetPinnedListQuery.Image {
      val __typename = reader.readString(GetPinnedListQuery.Image.FIELDS[0])!!
      val name = reader.readString(GetPinnedListQuery.Image.FIELDS[1])
      val folder = reader.readString(GetPinnedListQuery.Image.FIELDS[2])
      return GetPinnedListQuery.Image(__typename, name, folder)
    }
  }
