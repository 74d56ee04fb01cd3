package app.graphql

import app.fields.FieldReader

/**
 * __typename is forced non-null with !!, so a response lacking it throws.
 */
internal object ApplyToJobMapper : (FieldReader) -> ApplyOppMutation.ApplyToJob {
    override fun invoke(reader: FieldReader) = ApplyOppMutation.ApplyToJob(
        reader.readString(field = ApplyOppMutation.ApplyToJob.FIELDS[0])!!,
        reader.readBoolean(field = ApplyOppMutation.ApplyToJob.FIELDS[1])
    )
}
