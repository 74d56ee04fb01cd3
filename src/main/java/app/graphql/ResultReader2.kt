/*
 * Reads each list item as a GetFollowersOrgQuery.FollowerEdge by handing the item's object to
 * DataWrapperMapper.map.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResultReader2 : Function1<ResponseReader.ListItemReader, GetFollowersOrgQuery.FollowerEdge> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetFollowersOrgQuery.FollowerEdge {
        return reader.readObject(DataWrapperMapper::map)
    }
}
