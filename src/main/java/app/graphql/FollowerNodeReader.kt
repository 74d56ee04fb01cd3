package app.graphql

import app.graphql.OpportunityQuery.OpportunityItem
import com.apollographql.apollo.api.internal.ResponseReader

object FollowerNodeReader : (ResponseReader) -> OpportunityItem {
        /**
         * The first two fields and the list are forced non-null with !!, so a missing value or a
         * null list entry throws instead of building a partial item.
         */
        override fun invoke(reader: ResponseReader): OpportunityItem = reader.let { it1 ->
            OpportunityItem(
                it1.readString(OpportunityItem.RESPONSE_FIELDS[0])!!,
                it1.readObject(OpportunityItem.RESPONSE_FIELDS[1], OpportunityItemObjectReader)!!,
                it1.readList(OpportunityItem.RESPONSE_FIELDS[2], OpportunityItemListReader)!!.map { it!! }
            )
        }
}
