package app.graphql

import s2.j_2

object NodeReader : (j_2) -> OpportunitiesQuery.Country2 {
    override fun invoke(reader: j_2): OpportunitiesQuery.Country2 {
        // place is read with JobSummaryMapper and may be null; only __typename is required.
        return OpportunitiesQuery.Country2(
            __typename = reader.c(OpportunitiesQuery.Country2.FIELDS[0])!!,
            place = reader.d(OpportunitiesQuery.Country2.FIELDS[1], JobSummaryMapper)
        )
    }
}
