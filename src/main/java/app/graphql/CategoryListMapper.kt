package app.graphql

import app.fields.FieldReader

/**
 * Both paginator info and the list are forced non-null, and so is every list element, so any null
 * among them throws.
 */
internal object CategoryListMapper : (FieldReader) -> OpportunitiesQuery.Opportunities {
    override fun invoke(reader: FieldReader) = OpportunitiesQuery.Opportunities(
        reader.readString(field = OpportunitiesQuery.Opportunities.FIELDS[0])!!,
        reader.readObject(field = OpportunitiesQuery.Opportunities.FIELDS[1], mapper = PaginatorInfoMapper)!!,
        reader.readList(field = OpportunitiesQuery.Opportunities.FIELDS[2], mapper = JobResultAdapter)!!.map { it!! }
    )
}
