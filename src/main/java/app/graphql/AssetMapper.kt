package app.graphql

import app.fields.FieldReader

/**
 * Only __typename is required; the nested object at index 1 may be null.
 */
internal object AssetMapper : (FieldReader) -> GetPersonalOppListQuery.Country2 {
    override fun invoke(reader: FieldReader) = GetPersonalOppListQuery.Country2(
        reader.readString(field = GetPersonalOppListQuery.Country2.FIELDS[0])!!,
        reader.readObject(field = GetPersonalOppListQuery.Country2.FIELDS[1], mapper = PlaceMapper)
    )
}
