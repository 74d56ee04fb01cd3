package app.graphql

import graphql.Operation
import io.Marshaller

/**
 * Exposes the followers query variables; keys here must match those written by CountsWriter.
 */
class CountsAdapter(
    val counts: GetFollowersOrgQuery
) : Operation.Variables() {
    override fun createWriter(): Marshaller = CountsWriter(this.counts)

    override fun toMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            // orgId is stored under the key "orgID", with that exact casing.
            put("count", this@CountsAdapter.counts.count)
            put("orgID", this@CountsAdapter.counts.orgId)
        }
    }
}
