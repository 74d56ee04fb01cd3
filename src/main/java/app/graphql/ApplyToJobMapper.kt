/*
 * Builds an ApplyOppMutation.ApplyToJob by index: __typename is asserted non-null with !!, while
 * status may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ApplyToJobMapper : (ResponseReader) -> ApplyOppMutation.ApplyToJob {
    override fun invoke(reader: ResponseReader) = ApplyOppMutation.ApplyToJob(
        reader.readString(field = ApplyOppMutation.ApplyToJob.FIELDS[0])!!,
        reader.readBoolean(field = ApplyOppMutation.ApplyToJob.FIELDS[1])
    )
}
