/*
 * Builds a JobListQuery.Category from a ResponseReader by reading FIELDS 0 to 2 in order: a
 * required string, a custom scalar read as String, and an optional string.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object SimpleFieldsAdapter : (Any?) -> JobListQuery.Category {
    override fun invoke(reader: Any?): JobListQuery.Category {
        reader as ResponseReader
        val category = reader.readString(JobListQuery.Category.FIELDS[0])!!
        // The cast requires FIELDS[1] to be a CustomTypeField. Unlike category, the value is not
        // forced with !!, so position may be null.
        val position = reader.readCustomType<String>(JobListQuery.Category.FIELDS[1] as ResponseField.CustomTypeField)
        val interest = reader.readString(JobListQuery.Category.FIELDS[2])
        return JobListQuery.Category(category, position, interest)
    }
}
