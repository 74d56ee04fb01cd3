/*
 * Builds an OpportunitiesQuery2.Category by reading its three FIELDS in order; __typename must be
 * present, while the custom-typed id and the name may be null.
 */
package app.graphql

import app.graphql.OpportunitiesQuery2.Category
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CategoryMapper3 : (ResponseReader) -> Category {
    override fun invoke(reader: ResponseReader) = Category(
            reader.readString(Category.FIELDS[0])!!,
            reader.readCustomType<String>(Category.FIELDS[1] as ResponseField.CustomTypeField),
            reader.readString(Category.FIELDS[2])
    )
}
