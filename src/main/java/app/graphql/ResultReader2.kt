package app.graphql

import io.ResponseReader

/**
 * List-element adapter: each list entry is read as an object by DataWrapperMapper.
 */
object ResultReader2 : Function1<ResponseReader.ObjectScope, GetFollowersOrgQuery.FollowerEdge> {
    override fun invoke(reader: ResponseReader.ObjectScope): GetFollowersOrgQuery.FollowerEdge {
        return reader.readObject(DataWrapperMapper)
    }
}
