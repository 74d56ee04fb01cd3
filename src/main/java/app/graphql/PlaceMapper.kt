package app.graphql

import app.graphql.GetPinnedListQuery.Place.Companion.FIELDS

/**
 * Both the type name and the id must be present, or the read throws.
 */
object PlaceMapper : (s2.j_2) -> GetPinnedListQuery.Place {
  override fun invoke(reader: s2.j_2): GetPinnedListQuery.Place = GetPinnedListQuery.Place(
        typename = reader.c(FIELDS[0])!!,
        name = reader.c(FIELDS[1]),
        id = reader.b<String>(FIELDS[2] as q2.p_2.d_2)!!
    )
}
