package app.graphql

import app.mapping.ResponseField
import app.fields.FieldReader

/**
 * Eight positional reads that must follow JobListQuery.JobItem.FIELDS order; indices 5 to 7 are
 * nested objects, each read by its own mapper.
 */
internal object ProgramMapper : (FieldReader) -> JobListQuery.JobItem {
    override fun invoke(reader: FieldReader) =
        JobListQuery.JobItem(
            reader.readString(field = JobListQuery.JobItem.FIELDS[0])!!,
            reader.readCustomType(field = JobListQuery.JobItem.FIELDS[1] as ResponseField.CustomTypeField) as String?,
            reader.readBoolean(field = JobListQuery.JobItem.FIELDS[2]),
            reader.readString(field = JobListQuery.JobItem.FIELDS[3]),
            reader.readString(field = JobListQuery.JobItem.FIELDS[4]),
            reader.readObject(field = JobListQuery.JobItem.FIELDS[5], mapper = CategoryMapper),
            reader.readObject(field = JobListQuery.JobItem.FIELDS[6], mapper = ApplicationMapper),
            reader.readObject(field = JobListQuery.JobItem.FIELDS[7], mapper = Country2Mapper)
        )
}
