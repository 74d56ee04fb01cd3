/*
 * Adapts ConfigReader to list items, so a list of Data1 objects is read one element at a time.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigResultReader : Function1<ResponseReader.ListItemReader, GetOppOfOrgQuery.Data1> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetOppOfOrgQuery.Data1 {
        return reader.readObject(ConfigReader)
    }
}
