/*
 * Reads the image object of GetFollowersOrgQuery by index in RESPONSE_FIELDS. __typename is
 * required and throws NullPointerException when null, while name and folder may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TagReader : Function1<ResponseReader, GetFollowersOrgQuery.Image> {
    override fun invoke(reader: ResponseReader): GetFollowersOrgQuery.Image {
        return GetFollowersOrgQuery.Image(
            __typename = reader.readString(GetFollowersOrgQuery.Image.RESPONSE_FIELDS[0])!!, 
            name = reader.readString(GetFollowersOrgQuery.Image.RESPONSE_FIELDS[1]), 
            folder = reader.readString(GetFollowersOrgQuery.Image.RESPONSE_FIELDS[2]))
    }
}
