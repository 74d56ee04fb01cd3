/*
 * Reads the image object of a GetOppOfOrgQuery.Data1 for ConfigReader, with a required __typename
 * and optional name and folder strings.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NameReader : Function1<ResponseReader, GetOppOfOrgQuery.Image> {
    /**
     * TagReader reads the same three fields into GetFollowersOrgQuery.Image instead.
     */
    override fun invoke(reader: ResponseReader): GetOppOfOrgQuery.Image {
        return GetOppOfOrgQuery.Image(
            __typename = reader.readString(GetOppOfOrgQuery.Image.FIELDS[0])!!, 
            name = reader.readString(GetOppOfOrgQuery.Image.FIELDS[1]), 
            folder = reader.readString(GetOppOfOrgQuery.Image.FIELDS[2]))
    }
}
