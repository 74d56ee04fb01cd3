package app.graphql

import s2.j_2

object FollowUnfollowOrganizationReader : (j_2) -> FollowUnfollowOrgMutation.FollowUnfollowOrganization {
    override fun invoke(reader: j_2): FollowUnfollowOrgMutation.FollowUnfollowOrganization {
        // typename must not be null; status and message are optional, so a missing value stays
        // null.
        return FollowUnfollowOrgMutation.FollowUnfollowOrganization(
            typename = reader.c(FollowUnfollowOrgMutation.FollowUnfollowOrganization.RESPONSE_FIELDS[0])!!,
            status = reader.e(FollowUnfollowOrgMutation.FollowUnfollowOrganization.RESPONSE_FIELDS[1]),
            message = reader.c(FollowUnfollowOrgMutation.FollowUnfollowOrganization.RESPONSE_FIELDS[2])
        )
    }
}
