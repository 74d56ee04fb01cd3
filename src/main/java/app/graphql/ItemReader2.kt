/*
 * Reads the category object nested in a GetOppOfOrgQuery.Data1; ConfigReader calls it for
 * FIELDS[7].
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ItemReader2 : Function1<ResponseReader, GetOppOfOrgQuery.Category> {
    /**
     * Only __typename is required. id is read through a CustomTypeField cast, and both id and name
     * pass through as null when absent.
     */
    override fun invoke(reader: ResponseReader): GetOppOfOrgQuery.Category {
        return GetOppOfOrgQuery.Category(
            __typename = reader.readString(GetOppOfOrgQuery.Category.FIELDS[0])!!, 
            id = reader.readCustomType(GetOppOfOrgQuery.Category.FIELDS[1] as ResponseField.CustomTypeField),
            name = reader.readString(GetOppOfOrgQuery.Category.FIELDS[2]))
    }
}
