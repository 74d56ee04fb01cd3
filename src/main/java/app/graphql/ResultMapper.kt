package app.graphql

import app.graphql.CategoryOppQuery.OpportunityType.Companion.FIELDS

/**
 * Fields are read by index, so this order must match OpportunityType.FIELDS.
 */
object ResultMapper : (s2.j_2) -> CategoryOppQuery.OpportunityType {
  override fun invoke(reader: s2.j_2): CategoryOppQuery.OpportunityType =
      CategoryOppQuery.OpportunityType(
      __typename = reader.c(FIELDS[0])!!,
      id = reader.b<String>(FIELDS[1] as q2.p_2.d_2),
      title = reader.c(FIELDS[2]),
      url = reader.c(FIELDS[3]),
      image = reader.d<CategoryOppQuery.CategoryImage>(FIELDS[4], ImageMapper)
  )
}
