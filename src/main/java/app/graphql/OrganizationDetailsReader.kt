package app.graphql

import app.mapping.p_2
import s2.j_2

object OrganizationDetailsReader : (j_2) -> GetPersonalOppListQuery.Opportunity {
    override fun invoke(reader: j_2): GetPersonalOppListQuery.Opportunity {
        // Fields are read by index 0 to 10, so this order must follow FIELDS. Only __typename is
        // required. id is read as a custom scalar and cast to String. category, image and country
        // are read through NamedItemMapper, OrganizationReader and AssetMapper.
        return GetPersonalOppListQuery.Opportunity(
            __typename = reader.c(GetPersonalOppListQuery.Opportunity.FIELDS[0])!!,
            id = reader.b(GetPersonalOppListQuery.Opportunity.FIELDS[1] as p_2.d_2) as String?,
            is_pinned = reader.e(GetPersonalOppListQuery.Opportunity.FIELDS[2]),
            url = reader.c(GetPersonalOppListQuery.Opportunity.FIELDS[3]),
            title = reader.c(GetPersonalOppListQuery.Opportunity.FIELDS[4]),
            category = reader.d(GetPersonalOppListQuery.Opportunity.FIELDS[5],NamedItemMapper),
            no_deadline = reader.e(GetPersonalOppListQuery.Opportunity.FIELDS[6]),
            closed = reader.e(GetPersonalOppListQuery.Opportunity.FIELDS[7]),
            deadline = reader.c(GetPersonalOppListQuery.Opportunity.FIELDS[8]),
            image = reader.d(GetPersonalOppListQuery.Opportunity.FIELDS[9],OrganizationReader),
            country = reader.d(GetPersonalOppListQuery.Opportunity.FIELDS[10],AssetMapper),
        )
    }
}
