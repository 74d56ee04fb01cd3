/*
 * Exposes the count and orgID of a GetFollowersOrgQuery as operation variables, both as a
 * name-to-value map and through CountsWriter for serialisation.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class CountsAdapter(
    val counts: GetFollowersOrgQuery
) : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = CountsWriter(this.counts)

    /**
     * These keys must match the names CountsWriter writes, so that both views of the variables
     * agree.
     */
    override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("count", this@CountsAdapter.counts.count)
            put("orgID", this@CountsAdapter.counts.orgID)
        }
    }
}
