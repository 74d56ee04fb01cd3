package app.graphql

import s2.j_2

object OrganizationReader : (j_2) -> GetPersonalOppListQuery.Image {
    override fun invoke(reader: j_2): GetPersonalOppListQuery.Image {
        // __typename must be present; model and file may be null.
        return GetPersonalOppListQuery.Image(
            __typename = reader.c(GetPersonalOppListQuery.Image.FIELDS[0])!!,
            model = reader.c(GetPersonalOppListQuery.Image.FIELDS[1]),
            file = reader.c(GetPersonalOppListQuery.Image.FIELDS[2])
        )
    }
}
