package app.graphql

object SimpleFieldsAdapter : jf.i_2(1), if_.l_2 {
    override fun f(reader: Any?): JobListQuery.Category {
        reader as s2.j_2
        // Only the first field is required here; position and interest may come back null.
        val category = reader.c(JobListQuery.Category.FIELDS[0])!!
        val position = reader.b<String>(JobListQuery.Category.FIELDS[1] as q2.p_2.d_2)
        val interest = reader.c(JobListQuery.Category.FIELDS[2])
        return JobListQuery.Category(category, position, interest)
    }
}
