/*
 * Builds a GetMainListQuery.ListItem by reading ListItem.FIELDS by position, so the indices used
 * here must stay in step with that array's order.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.GetMainListQuery.ListItem.Companion.FIELDS

object CategoryMapper : (ResponseReader) -> GetMainListQuery.ListItem {
  /**
   * Only __typename is asserted with !! and throws when missing; id and titleLocale are passed on
   * as nullable values.
   */
  override fun invoke(reader: ResponseReader): GetMainListQuery.ListItem = GetMainListQuery.ListItem(
        __typename = reader.readString(FIELDS[0])!!,
        id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField),
        titleLocale = reader.readString(FIELDS[2])
    )
}
