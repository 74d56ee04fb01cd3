/*
 * Writes the count and orgID of a GetFollowersOrgQuery as input fields when the operation's
 * variables are serialised.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class CountsWriter constructor(
    val counts: GetFollowersOrgQuery
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) = with(writer) { 
        writeInt("count", this@CountsWriter.counts.count)
        // orgID goes through writeInt, so it is sent as a number, not a string.
        writeInt("orgID", this@CountsWriter.counts.orgID)
    }
}
