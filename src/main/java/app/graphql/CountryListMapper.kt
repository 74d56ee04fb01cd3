package app.graphql

import app.mapping.FieldReader

/**
 * Each list element is returned as the reader produced it, without being mapped further.
 */
object CountryListMapper : (FieldReader.ListReader) -> Any? {
  override operator fun invoke(reader: FieldReader.ListReader): Any? {
    return reader.read()
  }
}
