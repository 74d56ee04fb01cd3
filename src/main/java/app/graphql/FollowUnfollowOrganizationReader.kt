/*
 * Builds a FollowUnfollowOrganization from a response reader, taking __typename, status and
 * message by position in its RESPONSE_FIELDS array. DataCreator passes this object to readObject
 * for the mutation's nested field.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader


object FollowUnfollowOrganizationReader : (ResponseReader) -> FollowUnfollowOrgMutation.FollowUnfollowOrganization {
    override fun invoke(reader: ResponseReader): FollowUnfollowOrgMutation.FollowUnfollowOrganization {
        // The !! throws NullPointerException when __typename is missing, while status and message
        // stay nullable.
        return FollowUnfollowOrgMutation.FollowUnfollowOrganization(
            typename = reader.readString(FollowUnfollowOrgMutation.FollowUnfollowOrganization.RESPONSE_FIELDS[0])!!,
            status = reader.readBoolean(FollowUnfollowOrgMutation.FollowUnfollowOrganization.RESPONSE_FIELDS[1]),
            message = reader.readString(FollowUnfollowOrgMutation.FollowUnfollowOrganization.RESPONSE_FIELDS[2])
        )
    }
}
