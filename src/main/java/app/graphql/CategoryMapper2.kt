package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Only __typename is required; id and name stay null when absent.
 */
object CategoryMapper2 : ResponseFieldMapper<PinnedListQuery.Category> {
    override fun map(reader: ResponseReader): PinnedListQuery.Category {
      val __typename = reader.c(PinnedListQuery.Category.FIELDS[0])!!
      // Position 1 must be a CustomTypeField, or the cast throws ClassCastException.
      val id = reader.readCustomType<String>(PinnedListQuery.Category.FIELDS[1] as ResponseField.CustomTypeField)
      val name = reader.c(PinnedListQuery.Category.FIELDS[2])
      return PinnedListQuery.Category(__typename, id, name)
    }
  }
