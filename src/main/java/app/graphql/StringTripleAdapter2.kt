/*
 * Builds a GetOppDetailsQuery.Image1 from a ResponseReader by reading three string fields in
 * FIELDS order.
 */
package app.graphql

import re.GetOppDetailsQuery
import com.apollographql.apollo.api.internal.ResponseReader

object StringTripleAdapter2 : (Any?) -> GetOppDetailsQuery.Image1 {
    override fun invoke(reader: Any?): GetOppDetailsQuery.Image1 {
        reader as ResponseReader
        // Only this first field is forced with !!, so a null throws here. The other two may come
        // back null.
        val organizationImage = reader.readString(GetOppDetailsQuery.Image1.FIELDS[0])!!
        val str_opp_id = reader.readString(GetOppDetailsQuery.Image1.FIELDS[1])
        val str_profile_pic_uuid = reader.readString(GetOppDetailsQuery.Image1.FIELDS[2])
        return GetOppDetailsQuery.Image1(organizationImage, str_opp_id, str_profile_pic_uuid)
    }
}
