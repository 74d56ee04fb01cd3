package app.graphql

import app.graphql.CategoryOppQuery.CategoryImage.Companion.FIELDS

/**
 * Reads the name and folder of an image, both optional.
 */
object ImageMapper : (s2.j_2) -> CategoryOppQuery.CategoryImage {
  override fun invoke(reader: s2.j_2): CategoryOppQuery.CategoryImage =
      CategoryOppQuery.CategoryImage(
      __typename = reader.c(FIELDS[0])!!,
      name = reader.c(FIELDS[1]),
      folder = reader.c(FIELDS[2])
  )
}
