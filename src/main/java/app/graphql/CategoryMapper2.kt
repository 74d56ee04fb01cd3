/*
 * Builds a GetPinnedListQuery.Category from one response object by reading its FIELDS entries by
 * position; __typename must be present, while id and name may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CategoryMapper2 : ResponseFieldMapper<GetPinnedListQuery.Category> {
    override fun map(reader: ResponseReader): GetPinnedListQuery.Category {
      val __typename = reader.readString(GetPinnedListQuery.Category.FIELDS[0])!!
      // readCustomType accepts only a CustomTypeField, so FIELDS[1] is cast before its custom
      // scalar value is converted to String.
      val id = reader.readCustomType<String>(GetPinnedListQuery.Category.FIELDS[1] as ResponseField.CustomTypeField)
      val name = reader.readString(GetPinnedListQuery.Category.FIELDS[2])
      return GetPinnedListQuery.Category(__typename, id, name)
    }
  }
