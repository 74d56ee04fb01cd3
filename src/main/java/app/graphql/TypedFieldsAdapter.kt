package app.graphql

object TypedFieldsAdapter : jf.i_2(1), if_.l_2 {
    override fun f(reader: Any?): GetPersonalOppListQuery.Place {
        reader as s2.j_2
        // Here position is required too and throws when null; only the third field may be null.
        val place = reader.c(GetPersonalOppListQuery.Place.FIELDS[0])!!
        val position1 = reader.b<String>(GetPersonalOppListQuery.Place.FIELDS[1] as q2.p_2.d_2)!!
        val str_inverse_contact_type_interest = reader.c(GetPersonalOppListQuery.Place.FIELDS[2])
        return GetPersonalOppListQuery.Place(place, position1, str_inverse_contact_type_interest)
    }
}
