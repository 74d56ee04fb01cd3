/*
 * Reads one GetOppOfOrgQuery.Data1 response object, taking each field by its index in
 * Data1.FIELDS. The nested category, image and country objects are handed to ItemReader2,
 * NameReader and ListItemReader, each of which reads its own sub-object the same way.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a GetOppOfOrgQuery.Data1 from FIELDS by index; the argument order must follow
 * FIELDS.
 */
object ConfigReader : Function1<ResponseReader, GetOppOfOrgQuery.Data1> {
    /**
     * Only __typename is required, and a null there throws NullPointerException. Every other field
     * may come back null and is passed on as is.
     */
    override fun invoke(reader: ResponseReader): GetOppOfOrgQuery.Data1 {
        // FIELDS[1] is cast to ResponseField.CustomTypeField because readCustomType needs that
        // subtype, and the cast throws ClassCastException if that entry is another field kind.
        return GetOppOfOrgQuery.Data1(
            __typename = reader.readString(GetOppOfOrgQuery.Data1.FIELDS[0])!!,
            id = reader.readCustomType(GetOppOfOrgQuery.Data1.FIELDS[1] as ResponseField.CustomTypeField),
            no_deadline = reader.readBoolean(GetOppOfOrgQuery.Data1.FIELDS[2]),
            is_pinned = reader.readBoolean(GetOppOfOrgQuery.Data1.FIELDS[3]),
            url = reader.readString(GetOppOfOrgQuery.Data1.FIELDS[4]),
            title = reader.readString(GetOppOfOrgQuery.Data1.FIELDS[5]),
            closed = reader.readBoolean(GetOppOfOrgQuery.Data1.FIELDS[6]),
            category = reader.readObject(GetOppOfOrgQuery.Data1.FIELDS[7], ItemReader2),
            deadline = reader.readString(GetOppOfOrgQuery.Data1.FIELDS[8]),
            image = reader.readObject(GetOppOfOrgQuery.Data1.FIELDS[9], NameReader),
            country = reader.readObject(GetOppOfOrgQuery.Data1.FIELDS[10], ListItemReader))
    }
}
