package app.graphql

import app.mapping.p_2
import s2.j_2

object StatusReader : (j_2) -> OpportunitiesQuery.Category {
    override fun invoke(reader: j_2): OpportunitiesQuery.Category {
        // id is required, so a missing id throws NullPointerException; name is read as a custom
        // scalar and cast to String.
        return OpportunitiesQuery.Category(
            id = reader.c(OpportunitiesQuery.Category.FIELDS[0])!!,
            name = reader.b(OpportunitiesQuery.Category.FIELDS[1] as p_2.d_2) as String?,
            typename = reader.c(OpportunitiesQuery.Category.FIELDS[2])
        )
    }
}
