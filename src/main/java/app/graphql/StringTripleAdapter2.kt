package app.graphql

object StringTripleAdapter2 : jf.i_2(1), if_.l_2 {
    override fun f(reader: Any?): OppDetailsQuery.OrganizationImage {
        reader as s2.j_2
        // The first field must be present or this throws; the other two strings stay nullable.
        val organizationImage = reader.c(OppDetailsQuery.OrganizationImage.FIELDS[0])!!
        val str_opp_id = reader.c(OppDetailsQuery.OrganizationImage.FIELDS[1])
        val str_profile_pic_uuid = reader.c(OppDetailsQuery.OrganizationImage.FIELDS[2])
        return OppDetailsQuery.OrganizationImage(organizationImage, str_opp_id, str_profile_pic_uuid)
    }
}
