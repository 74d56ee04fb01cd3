/*
 * Reads the pin mutation's PinOpportunity from RESPONSE_FIELDS by index: __typename is forced
 * non-null with !!, while status and message are passed on without null checks.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


object RecordMapper : (ResponseReader) -> Pin_unPin_OpportunityMutation.PinOpportunity {
    override fun invoke(reader: ResponseReader): Pin_unPin_OpportunityMutation.PinOpportunity {
        return Pin_unPin_OpportunityMutation.PinOpportunity(
            __typename = reader.readString(Pin_unPin_OpportunityMutation.PinOpportunity.RESPONSE_FIELDS[0])!!,
            status = reader.readBoolean(Pin_unPin_OpportunityMutation.PinOpportunity.RESPONSE_FIELDS[1]),
            message = reader.readString(Pin_unPin_OpportunityMutation.PinOpportunity.RESPONSE_FIELDS[2])
        )
    }
}
