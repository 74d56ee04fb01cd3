/*
 * Builds a PinnedOpportunities from a response reader by reading its three FIELDS entries in
 * order.
 */
package app.graphql

import app.graphql.GetPinnedListQuery.PinnedOpportunities
import com.apollographql.apollo.api.internal.ResponseReader

object FollowerNodeReader : (ResponseReader) -> PinnedOpportunities {
        /**
         * Each !! makes a null field or a null list element throw instead of producing a partial
         * object.
         */
        override fun invoke(reader: ResponseReader): PinnedOpportunities = reader.let { it1 ->
            PinnedOpportunities(
                it1.readString(PinnedOpportunities.FIELDS[0])!!,
                it1.readObject(PinnedOpportunities.FIELDS[1], RangeReader)!!,
                it1.readList(PinnedOpportunities.FIELDS[2], DetailResultReader)!!.map { it!! }
            )
        }
}
