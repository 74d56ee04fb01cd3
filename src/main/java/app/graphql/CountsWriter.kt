package app.graphql

import io.InputFieldWriter
import io.Marshaller

/**
 * Writes the followers query variables as ints under the same keys toMap uses.
 */
class CountsWriter constructor(
    val counts: GetFollowersOrgQuery
) : Marshaller {
    override fun marshal(writer: InputFieldWriter) = with(writer) { 
        writeInt("count", this@CountsWriter.counts.count)
        writeInt("orgID", this@CountsWriter.counts.orgId)
    }
}
