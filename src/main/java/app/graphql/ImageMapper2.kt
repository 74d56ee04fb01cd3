package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is required; the name and folder fields may both be null.
 */
object ImageMapper2 : ResponseFieldMapper<PinnedListQuery.Image> {
    override fun map(reader: ResponseReader): PinnedListQuery.Image {
      val __typename = reader.c(PinnedListQuery.Image.FIELDS[0])!!
      val name = reader.c(PinnedListQuery.Image.FIELDS[1])
      val folder = reader.c(PinnedListQuery.Image.FIELDS[2])
      return PinnedListQuery.Image(__typename, name, folder)
    }
  }
