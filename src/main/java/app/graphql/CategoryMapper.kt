package app.graphql

import app.graphql.GetMainListQuery.ListItem.Companion.FIELDS

/**
 * A missing type name fails with an exception, while id and name may be null.
 */
object CategoryMapper : (s2.j_2) -> GetMainListQuery.ListItem {
  override fun invoke(reader: s2.j_2): GetMainListQuery.ListItem = GetMainListQuery.ListItem(
        __typename = reader.c(FIELDS[0])!!,
        id = reader.b<String>(FIELDS[1] as q2.p_2.d_2),
        name = reader.c(FIELDS[2])
    )
}
